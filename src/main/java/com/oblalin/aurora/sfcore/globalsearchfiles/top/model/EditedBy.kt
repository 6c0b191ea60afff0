/*
 * Has one nullable string; with no SerializedName, Gson matches the JSON key "any".
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EditedBy(
    val any: String? = null
) : Parcelable
