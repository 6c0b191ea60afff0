/*
 * Carries ten nullable fields that Gson fills from the JSON keys named in each SerializedName
 * annotation; any field whose key is missing keeps its null default.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike Category and Networks this class is not Parcelable, so it cannot go into a Bundle as is;
 * isFollowing is a nullable Boolean, so null must be handled apart from false.
 */
@Keep
data class CreatedBy(
        @SerializedName("img")
        val img: String? = null,
        @SerializedName("isFollowing")
        val isFollowing: Boolean? = null,
        @SerializedName("peopleId")
        val peopleId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("department")
        val department: String? = null,
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("videoCallProvider")
        val videoCallProvider: String? = null
) {

}
