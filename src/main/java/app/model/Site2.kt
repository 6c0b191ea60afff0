/*
 * Holds one site record that Gson maps to and from the JSON keys named in each @SerializedName.
 * Every field carries @Expose, so a Gson builder that skips unannotated fields still includes them
 * all.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and keys missing from the
 * JSON leave null text, zero counts and false flags.
 */
data class Site2 (
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("access")
    var access: String? = null,
    @Expose
    @SerializedName("img")
    var img: String? = null,
    @Expose
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @Expose
    @SerializedName("memberCount")
    var memberCount: Int? = 0,

    @Expose
    @SerializedName("isOwner")
    var isOwner:Boolean = false,
    @Expose
    @SerializedName("isManager")
    var isManager:Boolean = false,
    @Expose
    @SerializedName("isFeatured")
    var isFeatured:Boolean = false,
    @Expose
    @SerializedName("followerCount")
    var followerCount: Int? = 0
    )
{
    /**
     * Labels the output "Site" rather than the class name Site2.
     */
    override fun toString(): String {
        return "Site(name=$name, id=$id, access=$access, img=$img, categoryName=$categoryName, memberCount=$memberCount, isOwner=$isOwner, isManager=$isManager, isFeatured=$isFeatured, followerCount=$followerCount)"
    }
}
