package app.orgchart4

import util.AppUtils

import com.google.gson.annotations.SerializedName

data class OrganizationChild(
    @SerializedName("user") val user: OrganizationUser,
    @SerializedName("childCount") val childCount: Int
) : Comparable<OrganizationChild> {
    /**
     * Orders by user name only when both names are valid text; otherwise always returns -1.
     */
    override fun compareTo(other: OrganizationChild): Int {
        if(user != null && other.user != null && AppUtils.isValidText(user.name) && AppUtils.isValidText(other.user.name)) {
            return user.name.compareTo(other.user.name);
        }
        return -1;
    }
}
