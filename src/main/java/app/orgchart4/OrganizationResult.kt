/*
 * Gson-mapped org chart result: the user's node, its parent and grandparent entities, and a
 * children list where each child has a user and a child count.
 */
package app.orgchart4

import com.google.gson.annotations.SerializedName

data class OrganizationResult(
    @SerializedName("userNode") val userNode: OrganizationUserEntity,
    @SerializedName("parent") val parent: OrganizationUserEntity,
    @SerializedName("children") val childrenList: List<OrganizationChild>,
    @SerializedName("grandparent") val grandParent: OrganizationUserEntity
)
