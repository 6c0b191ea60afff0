/*
 * Holds total as read from JSON, not computed from data's size.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class AwardComments(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("data") val data: List<CommentItem>? = null
)
