/*
 * Carries the Gson-serialized request for one person's org chart, with flags choosing which
 * related levels to include.
 */
package orgchart

import com.google.gson.annotations.SerializedName

data class OrgChartRequest(
    @SerializedName("peopleId") val peopleId: String,
    @SerializedName("includeParent") val includeParent: Boolean,
    @SerializedName("includeGrandparent") val includeGrandparent: Boolean,
    @SerializedName("includeChildren") val includeChildren: Boolean
)
