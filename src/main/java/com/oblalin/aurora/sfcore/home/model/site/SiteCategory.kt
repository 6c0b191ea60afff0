/*
 * Holds a Parcelable home model for a site category with an optional id, name and count, plus a
 * mutable loader flag.
 */
package com.oblalin.aurora.sfcore.home.model.site

import android.os.Parcelable
import androidx.annotation.Keep
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SiteCategory(
        val id :String? = null,
        val name :String? = null,
        val siteCount :Int? = null,
        var isLoaderUI :Boolean = false
):Parcelable, HomeBaseModel {

    override val variantData: String get() {
        return ""
    }

    /**
     * Returns true even when every field is null.
     */
    override fun isDataAvailable(): Boolean {
        return true
    }

    /**
     * This value is the same for every instance.
     */
    override val typeOfData: Int get() {
        return  11
    }
}
