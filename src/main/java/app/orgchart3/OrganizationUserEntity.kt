/*
 * Pairs one person with its sibling entries, both read from JSON by Gson.
 */
package app.orgchart3

import com.google.gson.annotations.SerializedName

data class OrganizationUserEntity (

	@SerializedName("siblings") val siblings : List<OrganizationChild>,
	@SerializedName("person") val person : OrganizationChild
)
