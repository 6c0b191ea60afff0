/*
 * Holds one organisation's settings as Gson reads them from or writes them to JSON, with each
 * property bound to a snake_case key.
 */
package app.organisation2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrganisationInfo(
    @Expose @SerializedName("org_id") val orgId: String? = null,
    @Expose @SerializedName("org_info") val orgInfo: String? = null,
    @Expose @SerializedName("org_name") val org_name: String? = null,
    @Expose @SerializedName("simpplr_rest_services_base_url") private val simpplr_rest_services_base_url: String? = null,
    @Expose @SerializedName("simpplr_home_url") private val simpplrHomeUrl: String? = null,
    @Expose @SerializedName("simpplr_base_url") private val simpplrBaseUrl: String? = null,
    @Expose @SerializedName("org_sf_oauth_url") private val orgSfOauthUrl: String? = null,
    @Expose @SerializedName("org_sf_instance_url") private val orgSfInstanceUrl: String? = null,
    @Expose @SerializedName("client_id") private val clientId: String? = null,
    @Expose @SerializedName("client_secret") private val clientSecret: String? = null,
    @Expose @SerializedName("auto_fill_domain") val autoFillDomain: Boolean = true,
    @Expose @SerializedName("mobile_app_pulse_image_url") private val mobile_app_pulse_image_url: String? = null,
    @Expose @SerializedName("mobile_app_splash_image_url") private val mobile_app_splash_image_url: String = "",
    @Expose @SerializedName("login_using_mobile_browser") val isLoginUsingMobileBrowser: Boolean = false
)
