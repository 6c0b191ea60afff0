package members

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One member in a members list, identified by their people id and user id. */
data class MemberItem(
    @Expose
    @SerializedName("peopleId")
    var peopleId: String? = null,
    @Expose
    @SerializedName("sfUserId")
    var sfUserId: String? = null,
)
