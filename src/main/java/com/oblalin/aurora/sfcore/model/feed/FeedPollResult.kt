/*
 * Poll details Gson maps from JSON: title, vote total, voted state and answers.
 */
package com.oblalin.aurora.sfcore.model.feed

import com.google.gson.annotations.SerializedName

data class FeedPollResult(
    @SerializedName("totalVotes")
    val totalVotes: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("myChoiceId")
    val choiceId: String,
    @SerializedName("hasVoted")
    val hasVoted: Boolean,

    @SerializedName("listOfAnswers")
    val listOfAnswer: ArrayList<PollAnswer>
)
