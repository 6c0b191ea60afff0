/*
 * Groups up to three SocialNetwork entries that Gson reads from one JSON object.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The short JSON keys tw, fb and ln map to fuller property names; Parcelize only compiles if
 * SocialNetwork is itself Parcelable.
 */
@Parcelize
@Keep
data class Networks(
        @SerializedName("tw")
        val twitter:SocialNetwork?=null,
        @SerializedName("fb")
        val facebook: SocialNetwork?=null,
        @SerializedName("ln")
        val linkedin: SocialNetwork?=null
):Parcelable
