package app.content.model2

/**
 * Like state of an item.
 *
 * @property isLike true if liked, false otherwise
 * @property likeCount the like count
 */
data class LikedState(var isLike: Boolean = false,
                      var likeCount: Int = 0) {

    /**
     * Builds the same text a data class would print; keep the field order and separators stable
     * for any log parsing.
     */
    override fun toString(): String {
        val sb = StringBuilder("LikedState(")
        sb.append("isLike=").append(isLike).append(", ").append("likeCount=").append(likeCount)
        sb.append(')')
        return sb.toString()
    }
}
