/*
 * Parcelable holder for a single nullable string named any, defaulting to null.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UsefulContent(
        val any: String? = null
) : Parcelable
