/*
 * Holds one person result from a people search, filled from JSON by Gson through the serialized
 * names and made Parcelable so it can be passed between Android components. Most fields are
 * private, so callers read display values through getters that choose among several image or text
 * fields. The only mutable fields are userType, street and isLoaderUI; isLoaderUI and owner_member
 * carry no Gson annotations.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcelable
import coroutine.CoroutineLauncher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import util.AppUtils

@Parcelize
data class PeopleSearchListItem(
        @Expose @SerializedName("userType") private var userType: String? = null,
        @Expose @SerializedName("showInSimpplr") private val showInSimpplr: String? = null,
        @Expose @SerializedName("sfUserId") val sfUserId: String? = null,
        @Expose @SerializedName("peopleId") val peopleId: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("location") val location: String? = null,
        @Expose @SerializedName("address") private val address: String? = null,
        @Expose @SerializedName("lastName") private val lastName: String? = null,
        @Expose @SerializedName("isFollowing") private val isFollowing: Boolean? = null,
        @Expose @SerializedName("isFavorited") val isFavorited: Boolean = false,
        @Expose @SerializedName("isDeleted") private val isDeleted: Boolean? = null,
        @Expose @SerializedName("isActive") private val isActive: Boolean? = null,
        @Expose @SerializedName("isActivated") private val isActivated: Boolean? = null,
        @Expose @SerializedName("firstName") private val firstName: String? = null,
        @Expose @SerializedName("email") private val email: String? = null,
        @Expose @SerializedName("canFollow") private val canFollow: Boolean? = null,
        @Expose @SerializedName("canFavorite") private val canFavorite: Boolean? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("state") private val state: String? = null,
        @Expose @SerializedName("smallPhotoUrl") private val smallPhotoUrl: String? = null,
        @Expose @SerializedName("phoneExtension") private val phoneExtension: String? = null,
        @Expose @SerializedName("phone") private val phone: String? = null,
        @Expose @SerializedName("mobile") private val mobile: String? = null,
        @Expose @SerializedName("mediumPhotoUrl") private val mediumPhotoUrl: String? = null,
        private val owner_member: String? = null,
        @Expose @SerializedName("img") private val img: String? = null,
        @Expose @SerializedName("profileImg") private val profileImg: String? = null,
        @Expose @SerializedName("department") val department: String? = null,
        @Expose @SerializedName("country") private val country: String? = null,
        @Expose @SerializedName("city") private val city: String? = null,
        @Expose @SerializedName("about") private val about: String? = null,
        @Expose @SerializedName("street") private var street: String? = null,
        var isLoaderUI: Boolean = false
) : Parcelable {

    fun getMediumPhotoUrl(): String? {
        // Falls back to img only when mediumPhotoUrl fails AppUtils.isValidText and img passes it;
        // otherwise mediumPhotoUrl is returned even if it is null or invalid. For example, a null
        // mediumPhotoUrl with img "a.png" gives "a.png", while both null give null.
        return if (!AppUtils.isValidText(mediumPhotoUrl) && AppUtils.isValidText(img)) img else mediumPhotoUrl
    }

    // Never returns null: it prefers profileImg, then img, then a fixed URL.
    fun getProfileImg(): String {
        // Only null or empty strings count as missing here, so a whitespace-only profileImg is
        // returned as is, unlike the validity check used for the medium photo.
        return if (profileImg != null && profileImg.isNotEmpty()) {
            profileImg
        } else if (img != null && img.isNotEmpty()) {
            img
        } else {
            "https://app.example"
        }
    }

    // Builds a one-line subtitle, returning null only when both title and department fail the
    // CoroutineLauncher.isNotNullOrBlank check.
    fun getTitleAndDesignationForPeople(): String? {
        return if (CoroutineLauncher.isNotNullOrBlank(title)) {
            // For example, title "Engineer" and department "Sales" give "Engineer in Sales", while
            // a blank department gives just "Engineer".
            if (CoroutineLauncher.isNotNullOrBlank(department)) "$title in $department" else title
        } else {
            // A blank title with department "Sales" gives "Sales".
            if (CoroutineLauncher.isNotNullOrBlank(department)) department else null
        }
    }
}
