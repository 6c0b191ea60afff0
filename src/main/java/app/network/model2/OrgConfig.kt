/*
 * Maps the organization configuration JSON onto mutable properties, each tied to its snake_case
 * key through @SerializedName. @Expose only takes effect when the Gson instance excludes fields
 * that lack it. A key missing from the JSON leaves its property at the initializer, which is null
 * for most of them.
 */
package app.network.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrgConfig {

    // This class is responsible for deserializing the Organization configuration json.

    @SerializedName("org_id") @Expose var orgId: String? = null
    @SerializedName("org_name") @Expose var orgName: String? = null
    @SerializedName("org_info") @Expose var orgInfo: String? = null
    @SerializedName("simpplr_home_url") @Expose var simpplrHomeUrl: String? = null
    @SerializedName("org_sf_oauth_url") @Expose var orgSfOauthUrl: String? = null
    @SerializedName("org_sf_instance_url") @Expose var orgSfInstanceUrl: String? = null
    /**
     * Defaults to true, so a configuration that omits auto_fill_domain behaves as if the option
     * were enabled. Gson calls the no-arg constructor first, and that constructor runs this
     * initializer.
     */
    @SerializedName("auto_fill_domain") @Expose var isAutoFillDomain: Boolean =  true
    @SerializedName("client_secret") @Expose var clientSecret: String? = null
    @SerializedName("client_id") @Expose var clientId: String? = null
    @SerializedName("redirect_url") @Expose var redirectUrl: String? = null
    @SerializedName("simpplr_base_url") @Expose var simpplrBaseUrl: String? = null
    @SerializedName("simpplr_rest_services_base_url") @Expose var simpplrRestServicesBaseUrl: String? = null
    @SerializedName("mobile_app_splash_image_url") @Expose var mobileAppSplashImageUrl: String = ""
    @SerializedName("mobile_app_pulse_image_url") @Expose var mobileAppPulseImageUrl: String? = null
}
