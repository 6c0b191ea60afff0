package app.orgchart3

import app.extensions.isValidString
import com.google.gson.annotations.SerializedName

data class OrganizationChild (

	@SerializedName("user") val user : OrgChartUser,
	@SerializedName("childCount") val childCount : Int
): Comparable<OrganizationChild> {
	// Orders by user name; when either name is missing or invalid this entry sorts first.
	override fun compareTo( other: OrganizationChild): Int{

		// Gson can leave non-null Kotlin properties null when a key is absent, so both users are
		// checked.
		return if ((user != null && other.user != null) &&
			(user.name.isValidString() && other.user.name.isValidString())
		) {
			// Plain String comparison, case-sensitive, so uppercase names sort before lowercase.
			user.name.compareTo(other.user.name)
		} else -1
	}
}
