package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Pairs a nullable title with a nullable type, as a Parcelable.
 */
@Parcelize
data class DorlaZaExpertise(
    val title: String?,
    val type: String?
): Parcelable {
}
