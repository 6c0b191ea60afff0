/*
 * Gson model of a membership request; only the exposed status, user and site fields map to JSON.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "user" fills the people property, and every field defaults to null.
 */
data class MembershipRequest(
        @field:SerializedName("status")
        @field:Expose
        var status: String? = null,

        @field:SerializedName("user")
        @field:Expose
        var people: User? = null,

        @field:SerializedName("site")
        @field:Expose
        var site: Site2? = null)
