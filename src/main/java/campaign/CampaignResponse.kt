package campaign

import com.google.gson.annotations.SerializedName

/**
 * Reply of the single-campaign request: [status] is "error" when the server refused it, and
 * [message] then carries the server's explanation.
 */
data class CampaignResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
)
