/*
 * Gson request body that names a person by peopleId, with flags to include the parent, grandparent
 * and children levels.
 */
package orgchart2

import com.google.gson.annotations.SerializedName

data class OrgChartRequest(

    @SerializedName("peopleId")
    val peopleId: String,
    @SerializedName("includeParent")
    val includeParent: Boolean,
    @SerializedName("includeGrandparent")
    val includeGrandparent: Boolean,
    @SerializedName("includeChildren")
    val includeChildren: Boolean
)
