package submit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to a submitted feed post. */
class PostSubmitResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
}
