/*
 * Wraps a single nullable string in a Parcelable holder that defaults to null.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsefulContent(val any: String? = null) : Parcelable
