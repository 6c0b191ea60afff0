/*
 * Gson model for a poll reply: status, message and the poll details in result.
 */
package com.oblalin.aurora.zeus.model.feed

import com.google.gson.annotations.SerializedName

data class FeedPollModel(
        @SerializedName("status")
        val status: String,
        @SerializedName("result")
        val result: FeedPollResult,
        @SerializedName("message")
        val message: String


)
