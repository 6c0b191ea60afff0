package sync

import app.api3.AppConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply of the background sync: the user's current org config. */
class SyncServerResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("result") @Expose var result: AppConfig? = null
}
