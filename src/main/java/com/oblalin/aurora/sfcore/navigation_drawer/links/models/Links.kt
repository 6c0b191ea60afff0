/*
 * Holds one parcelable link record that can also serve as a home model, and gives a short
 * host-only form of its URL for display.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links.models

import android.os.Parcelable
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.android.parcel.Parcelize
import java.net.MalformedURLException
import java.net.URL

@Parcelize
data class Links(
    val id: String,
    val name: String,
    val onOff: Boolean,
    val url: String,
    val imageUrl: String? = null,
    val type: String? = null,
    val isLoaderUi: Boolean = false,
) : Parcelable, HomeBaseModel {
    fun getTrimUrl(): String {
        return try {
            val trimmedUrl = URL(url).host.removePrefix("www.")
            trimmedUrl
        } catch (e: MalformedURLException) {
            url
        }
    }

    override val typeOfData: Int get() {
        return 10
    }

    override val variantData: String get() {
        return ""
    }

    override fun isDataAvailable(): Boolean {
        return false
    }
}
