/*
 * Gson-mapped response envelope whose result holds the organization tree, and which also inherits
 * ErrorResponse's members.
 */
package app.orgchart3

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.ErrorResponse

data class OrgChart (

	@SerializedName("status") val status : Int,
	@SerializedName("result") val result : OrganizationResult,
	@SerializedName("responseTimeStamp") val responseTimeStamp : String,
	@SerializedName("message") val message : String
): ErrorResponse()
