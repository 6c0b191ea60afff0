/*
 * Gson-serialized request body whose properties map to the snake_case JSON keys named in their
 * annotations; every field is optional, and origin defaults to "mobile".
 */
package app.analytics3

import com.google.gson.annotations.SerializedName

data class LaunchpadAnalyticsRequest(
    @SerializedName("org_id")
    val orgId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("current_position")
    val currentPosition: Int? = null,
    @SerializedName("people_id")
    val peopleId: String? = null,
    @SerializedName("origin")
    val origin: String? = "mobile"
)
