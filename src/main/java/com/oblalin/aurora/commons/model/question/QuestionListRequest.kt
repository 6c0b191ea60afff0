/*
 * Request body whose fields Gson maps to the JSON names given. Every field is nullable and
 * defaults to null, so callers pass only the values they need.
 */
package com.oblalin.aurora.commons.model.question

import com.google.gson.annotations.SerializedName

data class QuestionListRequest(
    @SerializedName("filter")
    val filter: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("sortBy")
    val sortBy: String? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("nextPageToken")
    val nextPageToken: Int? = null,
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("contentId")
    val contentId: String? = null
)
