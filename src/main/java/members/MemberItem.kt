package members

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One member in a members list, identified by their people id and user id, with the name, photo,
 * job, location and owner flag the member rows show.
 */
data class MemberItem(
    @Expose
    @SerializedName("peopleId")
    var peopleId: String? = null,
    @Expose
    @SerializedName("sfUserId")
    var sfUserId: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("firstName")
    var firstName: String? = null,
    @Expose
    @SerializedName("lastName")
    var lastName: String? = null,
    @Expose
    @SerializedName("img")
    var img: String? = null,
    @Expose
    @SerializedName("profileImageUrlOriginal")
    var profileImageUrlOriginal: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("department")
    var department: String? = null,
    @Expose
    @SerializedName("location")
    var location: String? = null,
    @Expose
    @SerializedName("isFavorited")
    var isFavorited: Boolean = false,
    @Expose
    @SerializedName("isOwner")
    var isOwner: Boolean = false,
) {
    /** Whether the member manages the site (shown as the manager tag when not the owner). */
    @Expose
    @SerializedName("isManager")
    var isManager: Boolean = false
}
