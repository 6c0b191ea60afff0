/*
 * Holds the home screen's combined reply as Gson reads it: each content, people or carousel part
 * sits under its own JSON key, spelled exactly as in the @SerializedName values. Every field is
 * nullable and defaults to null, so a key missing from the reply leaves its field null.
 */
package com.oblalin.aurora.sfcore.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import model.content.ContentItem

@Keep
data class HomeConsolidateResponse(
    @SerializedName("upcommingEventList")
    val upcommingEventList: List<ContentItem>? = null,
    @SerializedName("OnboardingContentList")
    val onBoardingContentList: List<ContentItem>? = null,
    @SerializedName("celebrationPeopleList")
    val celebrationPeopleList: ArrayList<PeopleListItemEntity>? = null,
    @SerializedName("recommendedContentList")
    val recommendedContentList: List<ContentItem>? = null,
    @SerializedName("popularContentList")
    val popularContentList: List<ContentItem>? = null,
    @SerializedName("carouselData")
    val carouselData: HomeCarousalResponse? = null,
    @SerializedName("newHirePeopleList")
    val newHirePeopleList: ArrayList<PeopleListItemEntity>? = null,
    @SerializedName("latestContentList")
    val latestContentList: List<ContentItem>? = null,
    @SerializedName("norneToContentList")
    val norneToContentList: List<ContentItem>? = null
)
