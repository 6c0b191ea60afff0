/*
 * Holds an owner's url, name and id, filled by Gson from JSON keys of the same names, and passable
 * between Android components as a Parcelable.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Owner(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: String? = null,
): Parcelable
