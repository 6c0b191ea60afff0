/*
 * Wraps an optional about text as a HomeBaseModel with type 18 and an empty variant; it counts as
 * available only when StringUtils.isNotEmpty(text) is true.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import strings.StringUtils

@Parcelize
data class SiteAbout(
        val text: String?
) : HomeBaseModel, Parcelable {
    override val typeOfData: Int get() {
        return 18
    }

    override val variantData: String get() {
        return ""
    }

    override fun isDataAvailable(): Boolean {
        return StringUtils.isNotEmpty(text)
    }
}
