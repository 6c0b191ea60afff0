package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Carries a nullable dashboard title read from the JSON key title.
 */
@Parcelize
data class DashboardData(
    @SerializedName("title") val title: String?
): Parcelable
