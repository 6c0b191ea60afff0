/*
 * One page of link items plus an optional next-page token.
 */
package app.link

data class LinkData(
    val listOfItems : List<LinkItems>,
    var nextPageToken : Int? = null,
)
