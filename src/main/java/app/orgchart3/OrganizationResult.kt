/*
 * Gson-mapped view around one user node: parent and children are nullable, while userNode and
 * grandParent are declared non-null.
 */
package app.orgchart3

import com.google.gson.annotations.SerializedName

data class OrganizationResult (

	@SerializedName("userNode") val userNode : OrganizationUserEntity,
	@SerializedName("parent") val parent : OrganizationUserEntity?,
	@SerializedName("children") val childrenList : List<OrganizationChild>?,
	@SerializedName("grandparent") val grandParent : OrganizationUserEntity
)
