/*
 * Holds a site's url, id, name and access, read by Gson under the same key names. It is Parcelable
 * through @Parcelize.
 */
package com.oblalin.aurora.zeus.videosearch.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SiteDetails(
    @SerializedName("url")
    val url: String,
    @SerializedName("siteId")
    val siteId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("access")
    val access: String
) : Parcelable {

    /**
     * Prints all four fields.
     */
    override fun toString(): String
     {
        return "SiteDetails(url=$url, siteId=$siteId, name=$name, access=$access)"
    }
}
