/*
 * Wraps the JSON results array as ActivityItem list, null when absent.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class ActivityResponse(
    @SerializedName("results")
    val results: ArrayList<ActivityItem>? = null
)
