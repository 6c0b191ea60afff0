/*
 * Pairs a non-null itemType string with a VideoSearchItem, which is written as a nested Parcelable
 * when this is parceled.
 */
package com.oblalin.aurora.zeus.videosearch.model

import android.os.Parcelable
import com.oblalin.aurora.zeus.model.ErrorResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoSearchListOfItem(
    val itemType: String,
    val item: VideoSearchItem
) : ErrorResponse(), Parcelable
