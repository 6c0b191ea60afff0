/*
 * Holds the home screen's combined reply as Gson maps it: each content section and the carousel
 * come under their own JSON key, and a key the reply omits leaves its property null.
 */
package com.oblalin.aurora.zeus.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import consolidate.data.ConsolidateData

@Keep
data class HomeConsolidateResponse(
    @SerializedName("upcomingEventsList") val upcommingEventList: ConsolidateData? = null,
    @SerializedName("OnboardingContentList") val onBoardingContentList: ConsolidateData? = null,
    @SerializedName("recommendedContentList") val recommendedContentList: ConsolidateData? = null,
    @SerializedName("popularContentList") val popularContentList: ConsolidateData? = null,
    @SerializedName("carouselData") val carouselData: HomeCarousalResponse? = null,
    @SerializedName("latestContentList") val latestContentList: ConsolidateData? = null,
    @SerializedName("norneToContentList") val norneToContentList: ConsolidateData? = null
)
