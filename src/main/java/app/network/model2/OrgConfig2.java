/*
 * Gson model of an organisation's configuration. It holds the organisation's identifiers and name,
 * OAuth client credentials and URLs, a redirect, login and domain-fill flags, image URLs for the
 * splash and pulse screens, and several base URLs for web and REST services. Each field is bound
 * to its snake_case JSON key, and the constructor sets two defaults that parsing keeps when those
 * keys are absent.
 */
package app.network.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OrgConfig2 {

    /**
     * Defaults to true through the constructor, unlike the other boolean, which defaults to false.
     */
    @Expose
    @SerializedName("auto_fill_domain")
    private boolean autoFillDomain;
    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("client_secret")
    private String clientSecret;
    /**
     * The key login_using_mobile_browser, not the field name, drives parsing, so the field can be
     * renamed only while the annotation stays.
     */
    @Expose
    @SerializedName("login_using_mobile_browser")
    private boolean isLoginUsingMobileBrowser;
    @Expose
    @SerializedName("mobile_app_pulse_image_url")
    private String mobile_app_pulse_image_url;
    @Expose
    @SerializedName("mobile_app_splash_image_url")
    private String mobile_app_splash_image_url;
    @Expose
    @SerializedName("org_id")
    private String orgId;
    @Expose
    @SerializedName("org_info")
    private String orgInfo;
    @Expose
    @SerializedName("org_sf_instance_url")
    private String orgSfInstanceUrl;
    @Expose
    @SerializedName("org_sf_oauth_url")
    private String orgSfOauthUrl;
    @Expose
    @SerializedName("org_name")
    private String org_name;
    @Expose
    @SerializedName("redirect_url")
    private String redirect_url;
    @Expose
    @SerializedName("simpplr_base_url")
    private String simpplrBaseUrl;
    @Expose
    @SerializedName("simpplr_home_url")
    private String simpplrHomeUrl;
    @Expose
    @SerializedName("simpplr_rest_services_base_url")
    private String simpplr_rest_services_base_url;

    /**
     * Gson calls this no-argument constructor before filling fields. A reply lacking
     * auto_fill_domain therefore keeps true, and one lacking the splash image key keeps an empty
     * string, while a reply with "auto_fill_domain": false overwrites the default. The other
     * strings stay null and the mobile-browser flag stays false when their keys are absent.
     */
    public OrgConfig2() {
        this.autoFillDomain = true;
        this.mobile_app_splash_image_url = "";
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * Accessors copy the field names, underscores included, so some getters are snake_case and
     * others camelCase; callers must use the exact names.
     */
    public String getMobile_app_pulse_image_url() {
        return mobile_app_pulse_image_url;
    }

    public String getMobile_app_splash_image_url() {
        return mobile_app_splash_image_url;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public String getOrgSfInstanceUrl() {
        return orgSfInstanceUrl;
    }

    public String getOrgSfOauthUrl() {
        return orgSfOauthUrl;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getSimpplrBaseUrl() {
        return simpplrBaseUrl;
    }

    public String getSimpplrHomeUrl() {
        return simpplrHomeUrl;
    }

    public String getSimpplr_rest_services_base_url() {
        return simpplr_rest_services_base_url;
    }

    public boolean isAutoFillDomain() {
        return autoFillDomain;
    }

    /**
     * Returns false when the reply omitted the key, since only autoFillDomain has a constructor
     * default.
     */
    public boolean isLoginUsingMobileBrowser() {
        return isLoginUsingMobileBrowser;
    }

    public void setAutoFillDomain(boolean autoFillDomain) {
        this.autoFillDomain = autoFillDomain;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     * The field starts with "is" but the parameter does not, so this assignment needs no "this."
     * qualifier.
     */
    public void setLoginUsingMobileBrowser(boolean loginUsingMobileBrowser) {
        isLoginUsingMobileBrowser = loginUsingMobileBrowser;
    }

    public void setMobile_app_pulse_image_url(String mobile_app_pulse_image_url) {
        this.mobile_app_pulse_image_url = mobile_app_pulse_image_url;
    }

    /**
     * Passing null here replaces the empty-string default, so after this call the getter can
     * return null.
     */
    public void setMobile_app_splash_image_url(String mobile_app_splash_image_url) {
        this.mobile_app_splash_image_url = mobile_app_splash_image_url;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgInfo(String orgInfo) {
        this.orgInfo = orgInfo;
    }

    public void setOrgSfInstanceUrl(String orgSfInstanceUrl) {
        this.orgSfInstanceUrl = orgSfInstanceUrl;
    }

    public void setOrgSfOauthUrl(String orgSfOauthUrl) {
        this.orgSfOauthUrl = orgSfOauthUrl;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setSimpplrBaseUrl(String simpplrBaseUrl) {
        this.simpplrBaseUrl = simpplrBaseUrl;
    }

    public void setSimpplrHomeUrl(String simpplrHomeUrl) {
        this.simpplrHomeUrl = simpplrHomeUrl;
    }

    /**
     * Like every setter in this class, it stores the value as given, with no null or format
     * checks.
     */
    public void setSimpplr_rest_services_base_url(String simpplr_rest_services_base_url) {
        this.simpplr_rest_services_base_url = simpplr_rest_services_base_url;
    }
}
