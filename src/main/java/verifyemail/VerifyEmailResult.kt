package verifyemail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The org login settings the email verification reply carries (filled by Gson). */
class VerifyEmailResult {
    @SerializedName("org_id") @Expose var orgId: String? = null
    @SerializedName("org_name") @Expose var orgName: String? = null
    /** The org's login settings, encrypted for this request (read by the OAuth bundle task). */
    @SerializedName("org_info") @Expose var orgInfo: String? = null
    @SerializedName("org_sf_oauth_url") @Expose var orgSfOauthUrl: String? = null
    @SerializedName("client_id") @Expose var clientId: String? = null
    @SerializedName("client_secret") @Expose var clientSecret: String? = null
    @SerializedName("simpplr_base_url") @Expose var simpplrBaseUrl: String? = null
    @SerializedName("simpplr_rest_services_base_url") @Expose var simpplrRestServicesBaseUrl: String? = null
    @SerializedName("asset_base_url") @Expose var assetBaseUrl: String? = null
    /** 0 when the org's API is reached through its own REST layer. */
    @SerializedName("rest_api_required") @Expose var restApiRequired: Int? = null
}
