/*
 * Holds a parcelable site category exposed through the home model contract with a fixed type code.
 */
package com.oblalin.aurora.zeus.home.model.site

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SiteCategory(
    val id: String? = null,
    val name: String? = null,
    val siteCount: Int? = null,
    var isLoaderUI: Boolean = false
) : Parcelable, HomeBaseModel {
    override val typeOfData: Int get() {
        return 11
    }

    override val variantData: String get() {
        return ""
    }

    /**
     * Returns true regardless of field values, so even an all-null category counts as available.
     */
    override fun isDataAvailable(): Boolean {
        return true
    }
}
