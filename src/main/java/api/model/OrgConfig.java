/*
 * Gson model for an organisation's configuration: client credentials, base and home URLs, image
 * URLs, org identity fields and two login flags. Each field is bound to its JSON key by
 * @SerializedName, so renaming a Java field leaves the wire format unchanged, while editing an
 * annotation string changes which key is read. The getters and setters only read and write the
 * fields and do no checks.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OrgConfig {
    /**
     * Read only through getClientSecret; nothing in this class masks, copies or clears it.
     */
    @SerializedName("client_secret")
    @Expose
    private String clientSecret;
    @SerializedName("simpplr_rest_services_base_url")
    @Expose
    private String simpplr_rest_services_base_url;
    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("mobile_app_pulse_image_url")
    @Expose
    private String mobile_app_pulse_image_url;
    /**
     * Defaults to an empty string, which Gson keeps when the key is missing; an explicit JSON null
     * overwrites it with null.
     */
    @SerializedName("mobile_app_splash_image_url")
    @Expose
    private String mobile_app_splash_image_url = "";
    /**
     * Kept as a raw string; this class does not parse its contents.
     */
    @SerializedName("org_info")
    @Expose
    private String orgInfo;
    @SerializedName("org_sf_instance_url")
    @Expose
    private String orgSfInstanceUrl;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("org_name")
    @Expose
    private String org_name;
    @SerializedName("org_sf_oauth_url")
    @Expose
    private String orgSfOauthUrl;
    @SerializedName("simpplr_home_url")
    @Expose
    private String simpplrHomeUrl;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    @SerializedName("login_using_mobile_browser")
    @Expose
    private boolean isLoginUsingMobileBrowser;
    /**
     * Defaults to true, unlike the other flag, so a payload without auto_fill_domain leaves
     * auto-fill on and only an explicit false turns it off.
     */
    @SerializedName("auto_fill_domain")
    @Expose
    private boolean autoFillDomain = true;
    /**
     * Stored separately from the home URL and the REST services base URL; none of the three is
     * derived from another.
     */
    @SerializedName("simpplr_base_url")
    @Expose
    private String simpplrBaseUrl;

    /**
     * Returns true unless the payload or setAutoFillDomain set it to false.
     */
    public boolean isAutoFillDomain() {
        return this.autoFillDomain;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public String getMobile_app_pulse_image_url() {
        return this.mobile_app_pulse_image_url;
    }

    public String getMobile_app_splash_image_url() {
        return this.mobile_app_splash_image_url;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgInfo() {
        return this.orgInfo;
    }

    public String getOrgSfInstanceUrl() {
        return this.orgSfInstanceUrl;
    }

    public String getOrgSfOauthUrl() {
        return this.orgSfOauthUrl;
    }

    public String getOrg_name() {
        return this.org_name;
    }

    public String getSimpplrBaseUrl() {
        return this.simpplrBaseUrl;
    }

    public String getSimpplrHomeUrl() {
        return this.simpplrHomeUrl;
    }

    public String getSimpplr_rest_services_base_url() {
        return this.simpplr_rest_services_base_url;
    }

    public boolean isLoginUsingMobileBrowser() {
        return this.isLoginUsingMobileBrowser;
    }

    public void setAutoFillDomain(boolean z) {
        this.autoFillDomain = z;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setClientSecret(String str) {
        this.clientSecret = str;
    }

    public void setLoginUsingMobileBrowser(boolean z) {
        this.isLoginUsingMobileBrowser = z;
    }

    public void setMobile_app_pulse_image_url(String str) {
        this.mobile_app_pulse_image_url = str;
    }

    public void setMobile_app_splash_image_url(String str) {
        this.mobile_app_splash_image_url = str;
    }

    public void setOrgId(String str) {
        this.orgId = str;
    }

    public void setOrgInfo(String str) {
        this.orgInfo = str;
    }

    public void setOrgSfInstanceUrl(String str) {
        this.orgSfInstanceUrl = str;
    }

    public void setOrgSfOauthUrl(String str) {
        this.orgSfOauthUrl = str;
    }

    public void setOrg_name(String str) {
        this.org_name = str;
    }

    public void setSimpplrBaseUrl(String str) {
        this.simpplrBaseUrl = str;
    }

    public void setSimpplrHomeUrl(String str) {
        this.simpplrHomeUrl = str;
    }

    public void setSimpplr_rest_services_base_url(String str) {
        this.simpplr_rest_services_base_url = str;
    }
}
