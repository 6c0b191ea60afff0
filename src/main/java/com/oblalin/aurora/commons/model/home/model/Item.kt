/*
 * Holds one entry of the home data as a flat record that Gson fills from JSON and that Android can
 * pass between components as a Parcelable. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves its property null rather than failing the parse. A nullable
 * Boolean flag therefore has three states, and callers must treat null apart from false. Several
 * nested objects reuse types from this package and from the author and tile_list packages, and
 * each must itself be parcelable for the generated Parcelable code to compile.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import com.oblalin.aurora.commons.model.home.model.tile_list.Category
import com.oblalin.aurora.commons.model.home.model.tile_list.Networks
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Item(

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,

    @SerializedName("canEdit")
    val canEdit: Boolean? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("title", alternate = ["message"])
    val title: String? = null,

    @SerializedName("canMakeNorneTo")
    val canMakeNorneTo: Boolean? = null,

    @SerializedName("imgLandscapeFile")
    val imgLandscapeFile: ImgLandscapeFile? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("isTypeActive")
    val isTypeActive: Boolean? = null,

    @SerializedName("canModerate")
    val canModerate: Boolean? = null,

    @SerializedName("hasRead")
    val hasRead: Boolean? = null,

    @SerializedName("canDelete")
    val canDelete: Boolean? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("canSendUpdateNotification")
    val canSendUpdateNotification: Boolean? = null,

    @SerializedName("isNorneTo")
    val isNorneTo: Boolean? = null,

    @SerializedName("order")
    val order: Int? = null,

    @SerializedName("summary")
    val summary: String? = null,

    @SerializedName("usefulContent")
    val usefulContent: UsefulContent? = null,

    @SerializedName("canPublishUnpublish")
    val canPublishUnpublish: Boolean? = null,

    @SerializedName("imgFile")
    val imgFile: ImgFile? = null,

    @SerializedName("editedBy")
    val editedBy: EditedBy? = null,

    @SerializedName("isPublished")
    val isPublished: Boolean? = null,

    @SerializedName("publishAt")
    val publishAt: String? = null,

    @SerializedName("authoredBy")
    val authoredBy: AuthoredBy? = null,

    @SerializedName("url", alternate = ["campaignUrl"])
    val url: String? = null,

    @SerializedName("listOfTopAlbumImages")
    val listOfTopAlbumImages: List<TopAlbumImages>? = null,

    @SerializedName("site")
    val site: Site? = null,

    @SerializedName("editUrl")
    val editUrl: String? = null,

    @SerializedName("siteId")
    val siteId: String? = null,

    @SerializedName("imgLandscape")
    val imgLandscape: String? = null,

    @SerializedName("hasSeen")
    val hasSeen: Boolean? = null,

    @SerializedName("excerpt")
    val excerpt: String? = null,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("html")
    val html: String? = null,

    @SerializedName("provider_url")
    val providerUrl: String? = null,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @SerializedName("provider_name")
    val providerName: String? = null,

    @SerializedName("imageCount")
    val imageCount: Int? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null,

    @SerializedName("isMultiDay")
    val isMultiDay: Boolean? = null,

    @SerializedName("isAllDay")
    val isAllDay: Boolean? = null,

    @SerializedName("timezoneOffset")
    val timezoneOffset: Long? = null,

    @SerializedName("timezoneIso")
    val timezoneIso: String? = null,

    @SerializedName("startsAt")
    val startsAt: String? = null,

    @SerializedName("endsAt")
    val endsAt: String? = null,

    @SerializedName("timezoneName")
    val timezoneName: String? = null,

    @SerializedName("isInHomeCarousel")
    val isInHomeCarousel: Boolean? = null,

    @SerializedName("oembed", alternate = ["urlPreview"])
    val oembed: Oembed? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("recipient")
    val recipient: String? = null,

    @SerializedName("networks")
    val networks: Networks? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("defaultDescription")
    val defaultDescription: String? = null,

    @SerializedName("author_name")
    val authorName: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("version")
    val version: String? = null,

    @SerializedName("thumbnail_height")
    val thumbnailHeight: String? = null,

    @SerializedName("author_url")
    val authorUrl: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("thumbnail_width")
    val thumbnailWidth: String? = null,

    @SerializedName("height")
    val height: Int? = null

) : Parcelable
