/*
 * Holds a Gson-mapped poll response: status and message strings around one nested poll result.
 */
package com.oblalin.aurora.sfcore.model.feed

import com.google.gson.annotations.SerializedName

data class FeedPollModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("result")
    val result: FeedPollResult,
    @SerializedName("message")
    val message: String
)
