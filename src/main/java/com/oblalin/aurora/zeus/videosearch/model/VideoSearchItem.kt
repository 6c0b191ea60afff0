/*
 * Holds one video search result as a Parcelable value, with nullable text fields, an owner, a list
 * of sites and integer status codes.
 */
package com.oblalin.aurora.zeus.videosearch.model

import android.os.Parcelable
import com.oblalin.aurora.zeus.model.ErrorResponse
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so nothing inherited from ErrorResponse
 * goes through a Parcel.
 */
@Parcelize
data class VideoSearchItem(
    val downloadUrl: String?,
    val title: String?,
    val thumbnailImg: String?,
    val size: String?,
    val owner: VideoSearchOwner?,
    val id: String?,
    val runTime: Int,
    val isInHomeFeed: Boolean,
    val provider: String?,
    val modifiedAt: String?,
    val listOfSite: List<SiteDetails>,
    val captionStatus: Int,
    val videoStatus: Int,
    val file_id: String?,
) :
    ErrorResponse(),
    Parcelable
