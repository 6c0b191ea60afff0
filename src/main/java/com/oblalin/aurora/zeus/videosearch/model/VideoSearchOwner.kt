/*
 * Describes a video's owner by url, name and user id, all nullable, so readers must handle missing
 * values.
 */
package com.oblalin.aurora.zeus.videosearch.model

import android.os.Parcelable
import com.oblalin.aurora.zeus.model.ErrorResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoSearchOwner(
    val url: String?,
    val name: String?,
    val userId: String?
) : ErrorResponse(), Parcelable
