package com.oblalin.aurora.commons.model.question

import com.google.gson.annotations.SerializedName

/** One page of answers to a question; nextPageToken holds the number of pages still to load. */
data class AnswerListResponse(
    @SerializedName("listOfItems")
    val listOfItems: ArrayList<Answer>? = null,

    @SerializedName("nextPageToken")
    val nextPageToken: String? = null
)
