/*
 * Gson wrapper for a "results" array of ActivityItem; results is null when the JSON omits it.
 */
package com.oblalin.aurora.sfcore.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem

data class ActivityList(
    @SerializedName("results")
    val results: List<ActivityItem>? = null
)
