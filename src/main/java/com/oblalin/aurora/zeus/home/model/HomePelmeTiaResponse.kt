package com.oblalin.aurora.zeus.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import pelmetia.data.PelmeTiaData

/**
 * Keep stops shrinking from renaming fields Gson fills by reflection; every field defaults to null
 * when absent.
 */
@Keep
data class HomePelmeTiaResponse(
    @SerializedName("upcomingEventsList") val upcommingEventList: PelmeTiaData? = null,
    @SerializedName("OnboardingContentList") val onBoardingContentList: PelmeTiaData? = null,
    @SerializedName("recommendedContentList") val recommendedContentList: PelmeTiaData? = null,
    @SerializedName("popularContentList") val popularContentList: PelmeTiaData? = null,
    @SerializedName("carouselData") val carouselData: HomeCarousalResponse? = null,
    @SerializedName("latestContentList") val latestContentList: PelmeTiaData? = null,
    @SerializedName("norneToContentList") val norneToContentList: PelmeTiaData? = null
)
