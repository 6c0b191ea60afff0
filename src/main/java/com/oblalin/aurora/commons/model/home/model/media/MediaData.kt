/*
 * Parcelable home-feed media item whose fields are all nullable and default to null; it reports to
 * HomeBaseModel a fixed type code, data that is always available and an empty variant.
 */
package com.oblalin.aurora.commons.model.home.model.media

import android.os.Parcelable
import androidx.annotation.Keep
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import java.net.MalformedURLException
import java.net.URL
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MediaData(
    var link: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var showInfo: Boolean? = null,
    var videoUrl: String? = null,
    var img: String? = null,
    var imgThumb: String? = null,
    var isImage: Boolean? = null,
    var id: String? = null,
    var openJson: String? = null,
    var providerName: String? = null,
    var type: String? = null,
    var html: String? = null,
    var vBrickVideoUrl: String? = null,
    var isExternalVideo : Boolean? = null
) : Parcelable, HomeBaseModel {
    /**
     * The value is 9 whatever the fields contain.
     */
    override val typeOfData: Int
        get() = 9

    /**
     * Returns true even when every field is null.
     */
    override fun isDataAvailable(): Boolean {
        return true
    }

    override val variantData: String
        get() = ""

    /** Host of [link], or the link itself when it is not a valid URL. */
    fun getTrimUrl(): String {
        return try {
            // A null link becomes an empty string, which URL rejects, so the catch returns an
            // empty string.
            val myURL = URL(link ?: "")
            myURL.host
        } catch (e: MalformedURLException) {
            // A link with no protocol throws here and comes back unchanged.
            link ?: ""
        }
    }
}
