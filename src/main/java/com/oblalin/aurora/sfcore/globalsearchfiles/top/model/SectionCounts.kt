/*
 * Holds per-section result counts that Gson reads from the JSON keys named in each annotation;
 * Parcelable lets the counts pass between Android components.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each count is nullable and defaults to null, so a key missing from the JSON leaves null rather
 * than zero.
 */
@Parcelize
data class SectionCounts(
    @SerializedName("Site")
    val site: Int? = null,
    @SerializedName("User")
    val user: Int? = null,
    @SerializedName("Tiles")
    val tiles: Int? = null,
    @SerializedName("Content")
    val content: Int? = null,
    @SerializedName("Question")
    val Question: Int? = null,
    @SerializedName("Links")
    val links: Int? = null
) : Parcelable
