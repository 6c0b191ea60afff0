/*
 * Gson-mapped, parcelable owner with a nullable name and id, passed between screens through
 * Parcelable.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Owner(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: String? = null
): Parcelable
