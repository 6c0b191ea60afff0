package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/** One audience entry of an award's who-can-win or who-can-vote list. */
@Parcelize
data class WhoCanWinItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    /** Display text of the audience (e.g. the manager whose reports it covers). */
    @SerializedName("label") val label: String? = null
) : Parcelable
