/*
 * Holds whether an item is liked and its like count, both mutable.
 */
package app.content4

data class LikedState(var isLike : Boolean = false,
                      var likeCount : Int = 0)
