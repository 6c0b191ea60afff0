/*
 * Gson model for one onboarding response. Every property is nullable, so Kotlin makes callers
 * handle keys that are absent from the JSON, including an absent item list.
 */
package com.oblalin.aurora.commons.model.home.model.on_boarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("isOnboardingContentAvailable")
    val isOnboardingContentAvailable: Boolean?,
    @SerializedName("listOfItems")
    val listOfItems: List<Items>?,
    @SerializedName("moreThan7days")
    val moreThan7days: Int?,
    @SerializedName("nextPageToken")
    val nextPageToken: String?,
    @SerializedName("within7daysCount")
    val within7daysCount: Int?

)
