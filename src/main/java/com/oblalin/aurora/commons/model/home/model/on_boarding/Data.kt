/*
 * Holds one onboarding content item as decoded by Gson from JSON: its permission flags, publishing
 * and read state, images, site, category and event timing. Each JSON key is bound to its property
 * through @SerializedName, so a property can be renamed in Kotlin without changing which key fills
 * it. Every field is nullable because a key missing from the payload leaves its property null.
 * Dates and times stay as raw strings with separate time zone fields, and nothing here parses or
 * checks them.
 */
package com.oblalin.aurora.commons.model.home.model.on_boarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import com.oblalin.aurora.commons.model.home.model.tile_list.Category

@Keep
data class Data(

    @SerializedName("authoredBy")
    val authoredBy: AuthoredBy?,

    @SerializedName("canDelete")
    val canDelete: Boolean?,

    @SerializedName("canEdit")
    val canEdit: Boolean?,

    @SerializedName("canMakeNorneTo")
    val canMakeNorneTo: Boolean?,

    @SerializedName("canManageOnboardingContent")
    val canManageOnboardingContent: Boolean?,

    @SerializedName("canModerate")
    val canModerate: Boolean?,

    @SerializedName("canPublishUnpublish")
    val canPublishUnpublish: Boolean?,

    @SerializedName("canSendUpdateNotification")
    val canSendUpdateNotification: Boolean?,

    @SerializedName("category")
    val category: Category?,

    @SerializedName("contentId")
    val contentId: String?,

    @SerializedName("contentSubType")
    val contentSubType: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("editUrl")
    val editUrl: String?,

    @SerializedName("excerpt")
    val excerpt: String?,

    @SerializedName("expiresAt")
    val expiresAt: String?,

    @SerializedName("favoriteContext")
    val favoriteContext: String?,

    @SerializedName("firstPublishedAt")
    val firstPublishedAt: String?,

    @SerializedName("hasRead")
    val hasRead: Boolean?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("imageCount")
    val imageCount: Int?,

    @SerializedName("img")
    val img: String?,

    @SerializedName("imgFile")
    val imgFile: ImgFile?,

    @SerializedName("imgLandscape")
    val imgLandscape: String?,

    @SerializedName("imgLandscapeFile")
    val imgLandscapeFile: ImgFile?,

    @SerializedName("isContentRead")
    val isContentRead: Boolean?,

    @SerializedName("isDeleted")
    val isDeleted: Boolean?,

    @SerializedName("isFavorited")
    val isFavorited: Boolean?,

    @SerializedName("isInHomeCarousel")
    val isInHomeCarousel: Boolean?,

    @SerializedName("isInSiteCarousel")
    val isInSiteCarousel: Boolean?,

    @SerializedName("isLiked")
    val isLiked: Boolean?,

    @SerializedName("isNorneTo")
    val isNorneTo: Boolean?,

    @SerializedName("isPublished")
    val isPublished: Boolean?,

    @SerializedName("isScheduled")
    val isScheduled: Boolean?,

    @SerializedName("isTypeActive")
    val isTypeActive: Boolean?,

    @SerializedName("likeCount")
    val likeCount: Int?,

    @SerializedName("listOfFiles")
    val listOfFiles: List<Any>?,

    @SerializedName("listOfInlineImages")
    val listOfInlineImages: List<Any>?,

    @SerializedName("listOfInlineVideos")
    val listOfInlineVideos: List<Any>?,

    @SerializedName("modifiedAt")
    val modifiedAt: String?,

    @SerializedName("onboardingAddedDate")
    val onboardingAddedDate: String?,

    @SerializedName("onboardingStatus")
    val onboardingStatus: String?,

    @SerializedName("publishAt")
    val publishAt: String?,

    @SerializedName("publishTo")
    val publishTo: String?,

    @SerializedName("site")
    val site: Site?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("videoCount")
    val videoCount: Int?,

    @SerializedName("timezoneOffset")
    val timezoneOffset: Long?,

    @SerializedName("timezoneName")
    val timezoneName: String?,

    @SerializedName("timezoneIso")
    val timezoneIso: String?,

    @SerializedName("startsAt")
    val startsAt: String?,

    @SerializedName("endsAt")
    val endsAt: String?,

    @SerializedName("isMultiDay")
    val isMultiDay: Boolean?,

    @SerializedName("isAllDay")
    val isAllDay: Boolean?,
)
