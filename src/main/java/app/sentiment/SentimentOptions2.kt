/*
 * Mutable option entry whose feedback defaults to empty and whose other fields stay null until
 * set.
 */
package app.sentiment

data class SentimentOptions2 (var feedback: String = "",
                             var isLastChild: Boolean? = null,
                             var color: Int? = null,
                             var rating: Int? = null) {

    override fun toString(): String {
        return "SentimentOptions(feedback=$feedback, isLastChild=$isLastChild, color=$color, rating=$rating)"
    }
}
