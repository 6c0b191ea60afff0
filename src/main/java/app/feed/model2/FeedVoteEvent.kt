/*
 * Carries the id of the feed that a vote event refers to.
 */
package app.feed.model2

data class FeedVoteEvent(val feedId: String)
