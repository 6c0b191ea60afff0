package follows

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The server's reply to a follow or unfollow: "success" or "error". */
class FollowResponse {
    @Expose
    @SerializedName("status")
    var status: String? = null
}
