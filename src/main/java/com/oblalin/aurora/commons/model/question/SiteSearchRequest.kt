/*
 * Holds the parameters of a paged site search, written to JSON by Gson.
 */
package com.oblalin.aurora.commons.model.question

import com.google.gson.annotations.SerializedName

/**
 * Gson by default skips null fields, so only the options that are set appear in the JSON.
 */
data class SiteSearchRequest(
        @SerializedName("filter") val filter: String? = null,
        @SerializedName("size") val size: Int? = null,
        @SerializedName("canSubmitQuestion") val canSubmitQuestion: Boolean? = null,
        @SerializedName("term") val term: String? = null,
        @SerializedName("sortBy") val sortBy: String? = null,
        @SerializedName("nextPageToken") val nextPageToken: String? = null
)
