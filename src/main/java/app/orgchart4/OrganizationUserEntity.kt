/*
 * Gson model that pairs a person with a list of siblings, all typed OrganizationChild.
 */
package app.orgchart4

import com.google.gson.annotations.SerializedName

data class OrganizationUserEntity(

    @SerializedName("siblings")
    val siblings: List<OrganizationChild>,
    @SerializedName("person")
    val person: OrganizationChild
)
