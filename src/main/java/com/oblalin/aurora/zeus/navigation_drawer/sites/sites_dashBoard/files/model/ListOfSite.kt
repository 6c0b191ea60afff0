/*
 * Gson-mapped, parcelable record of a site's access, image, listing and privacy flags, name and
 * id. Every field is nullable, so missing JSON keys stay null.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ListOfSite(
    @SerializedName("access")
    var access: String? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("isListed")
    var isListed: Boolean? = null,
    @SerializedName("isPrivate")
    var isPrivate: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("siteId")
    var siteId: String? = null
) : Parcelable
