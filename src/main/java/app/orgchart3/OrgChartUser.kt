package app.orgchart3

import com.google.gson.annotations.SerializedName

/**
 * A person in the org chart as the server sends it. The fields are mutable with empty defaults so
 * the chart can also build placeholder (skeleton) users; Gson may still leave a missing key null.
 */
data class OrgChartUser(
	@SerializedName("userId") var userId: String = "",
	@SerializedName("sfUserId") var sfUserId: String? = null,
	@SerializedName("peopleId") var peopleId: String = "",
	@SerializedName("id") var id: String? = null,
	@SerializedName("name") var name: String = "",
	@SerializedName("nickname") var nickname: String? = null,
	@SerializedName("title") var title: String? = null,
	@SerializedName("department") var department: String? = null,
	@SerializedName("location") var location: String? = null,
	@SerializedName("img") var img: String? = null,
	@SerializedName("url") var url: String? = null,
	@SerializedName("email") var email: String? = null,
	@SerializedName("phone") var phone: String? = null,
	@SerializedName("mobile") var mobile: String? = null,
	@SerializedName("isActive") var isActive: Boolean = false,
)
