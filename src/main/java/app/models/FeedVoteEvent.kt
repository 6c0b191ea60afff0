/*
 * Data event holding only a feed id, which is all equality compares.
 */
package app.models

data class FeedVoteEvent (
    val feedId : String
)
