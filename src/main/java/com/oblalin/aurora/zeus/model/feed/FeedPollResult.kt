/*
 * Gson-parsed poll details: title, total votes, answers, and the user's vote state.
 */
package com.oblalin.aurora.zeus.model.feed

import com.google.gson.annotations.SerializedName

/**
 * choiceId reads the JSON key myChoiceId, and listOfAnswer reads listOfAnswers.
 */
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
