/*
 * Gson-mapped envelope for an org chart response, carrying status, message, timestamp and the
 * organization result.
 */
package app.orgchart4

import com.google.gson.annotations.SerializedName

data class OrgChart(
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: OrganizationResult,
    @SerializedName("responseTimeStamp") val responseTimeStamp: String,
    @SerializedName("message") val message: String
)
