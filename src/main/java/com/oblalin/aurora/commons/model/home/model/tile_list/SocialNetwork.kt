/*
 * Holds per-network share state read from JSON and is Parcelable, so it can travel between Android
 * components in a Bundle.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * hasShared is the only mutable, non-null field and defaults to false.
 */
@Keep
@Parcelize
data class SocialNetwork(
    @SerializedName("shareCount")
    val shareCount: Int? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @Expose
    @SerializedName("hasShared")
    var hasShared: Boolean = false
):Parcelable
