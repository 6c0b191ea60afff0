/*
 * Gson model for a private-site reply. Each field keeps its JSON key, and any key that is absent
 * stays null.
 */
package site.model

import app.group2.Group2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import profile.UserProfile

data class PrivateSiteResult(
    @SerializedName("modifiedAt")
    @Expose
    var modifiedAt: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("site")
    @Expose
    var site: Group2? = null,

    @SerializedName("people")
    @Expose
    var people: UserProfile? = null
)
