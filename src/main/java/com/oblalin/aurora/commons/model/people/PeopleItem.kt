package com.oblalin.aurora.commons.model.people

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One person in a people list (search, recognition, nominations, mentions). Gson fills the
 * fields from the people response; the flags below the response fields are list state only.
 */
@Parcelize
open class PeopleItem(
    @SerializedName("peopleId") var peopleId: String? = null,
    @SerializedName("sfUserId") var sfUserId: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("department") var department: String? = null,
    @SerializedName("departmentId") var departmentId: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("locationId") var locationId: String? = null,
    @SerializedName("img") var img: String? = null,
    @SerializedName("profileImageUrlOriginal") var profileImageUrlOriginal: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("isFollowing") var isFollowing: Boolean? = null,
    @SerializedName("isAnonymous") var isAnonymous: Boolean = false,
    @SerializedName("votes") var votes: Int? = null,
    @SerializedName("rank") var rank: Int? = null,
    @SerializedName("votePercentage") var votePercentage: Double? = null,
    var isSelected: Boolean = false,
    var isAlreadyNominated: Boolean = false,
    var isLoaderUi: Boolean = false,
    /** The person's group, as the people response sends it (searched with name, title, department). */
    @SerializedName("group") var group: String? = null
) : Parcelable {

    /** The display name, or first and last name joined when no full name came with the item. */
    fun fullName(): String =
        name?.takeIf { it.isNotBlank() } ?: listOfNotNull(firstName, lastName).joinToString(" ").trim()
}
