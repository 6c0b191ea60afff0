/*
 * Wraps one nullable string that Gson reads from the JSON key "any".
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EditedBy(val any: String? = null) : Parcelable
