/*
 * Immutable poll-vote request where the action defaults to "voteonpoll" and communityId is
 * optional.
 */
package com.oblalin.aurora.zeus.model

data class FeedPollRequestModel
constructor(
    val communityId: String? = null,
    val feedElementId: String,
    val myChoiceId: String,
    val action: String = "voteonpoll"
)
