package app.orgchart4

import util.AppUtils

import com.google.gson.annotations.SerializedName

data class OrganizationChild(
    @SerializedName("user") val user: OrganizationUser,
    @SerializedName("childCount") val childCount: Int
) : Comparable<OrganizationChild> {
    /**
     * Orders by user name when both names are valid text; entries without a valid name sort first and are equal to each other.
     */
    override fun compareTo(other: OrganizationChild): Int {
        if(user != null && other.user != null && AppUtils.isValidText(user.name) && AppUtils.isValidText(other.user.name)) {
            return user.name.compareTo(other.user.name);
        }
        val thisValid = user != null && AppUtils.isValidText(user.name)
        val otherValid = other.user != null && AppUtils.isValidText(other.user.name)
        return thisValid.compareTo(otherValid);
    }
}
