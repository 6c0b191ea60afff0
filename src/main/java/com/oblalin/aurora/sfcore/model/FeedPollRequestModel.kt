/*
 * Holds a chosen poll option for a feed element; action defaults to "voteonpoll" and communityId
 * to null.
 */
package com.oblalin.aurora.sfcore.model

data class FeedPollRequestModel(
    val communityId: String? = null,
    val feedElementId: String,
    val myChoiceId: String,
    val action: String = "voteonpoll"
)
