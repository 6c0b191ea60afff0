package app.orgchart3

import app.extensions.isValidString
import com.google.gson.annotations.SerializedName

data class OrganizationChild (

	@SerializedName("user") val user : OrgChartUser,
	@SerializedName("childCount") val childCount : Int
): Comparable<OrganizationChild> {
	// Orders by user name; entries whose name is missing or invalid sort first.
	override fun compareTo( other: OrganizationChild): Int{

		// Gson can leave non-null Kotlin properties null when a key is absent, so both users are
		// checked.
		val thisValid = user != null && user.name.isValidString()
		val otherValid = other.user != null && other.user.name.isValidString()
		return if (thisValid && otherValid) {
			// Plain String comparison, case-sensitive, so uppercase names sort before lowercase.
			user.name.compareTo(other.user.name)
		} else thisValid.compareTo(otherValid)
	}
}
