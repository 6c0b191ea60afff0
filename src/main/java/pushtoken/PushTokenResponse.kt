package pushtoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to the push token registration (not wrapped in BaseResponse). */
class PushTokenResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
}
