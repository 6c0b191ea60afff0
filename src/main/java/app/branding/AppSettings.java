/*
 * Holds application settings and per-user flags read from a JSON payload with Gson. Each field is
 * bound to a JSON key through @SerializedName, and Gson writes the fields directly by reflection,
 * so parsed values never pass through the setters. After parsing, callers read values through the
 * getters and may overwrite them with the setters; nothing here validates a value or keeps one
 * field consistent with another. Four String setters turn null into an empty string, while every
 * other setter stores its argument unchanged. A key missing from the JSON leaves its field at the
 * Java default or initializer: primitive flags read false, ints read 0, and references stay null
 * unless initialized.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.EnterpriseSearch;

import java.util.HashMap;
import java.util.List;

public final class AppSettings {

    /**
     * The explicit null equals the default, so a payload without "addOns" leaves this null and
     * getAddOns() returns null rather than an empty list; callers must check before iterating.
     */
    @SerializedName("addOns") @Expose private List<String> addOns = null;
    @SerializedName("addToCalendar") @Expose private List<String> addToCalendar = null;
    /**
     * Colour values are kept as raw strings exactly as the JSON gives them; no format is checked
     * here.
     */
    @SerializedName("alertBackgroundColor") @Expose private String alertBackgroundColor;
    @SerializedName("alertTextColor") @Expose private String alertTextColor;
    /**
     * Starts as "file". A payload with no "allowFileUpload" key keeps that value, while a payload
     * that supplies the key replaces it with whatever string arrives.
     */
    @SerializedName("allowFileUpload") @Expose private String allowFileUpload = "file";
    @SerializedName("appName") @Expose private String appName;
    @SerializedName("availableContentTypes") @Expose private List<String> availableContentTypes = null;
    @SerializedName("baseUrl") @Expose private String baseUrl;
    /**
     * Nested JSON objects are parsed into Branding through that class's own fields; when the key
     * is absent this stays null.
     */
    @SerializedName("branding") @Expose private Branding branding;
    @SerializedName("contentSubmissionsEnabled") @Expose private boolean contentSubmissionsEnabled;
    @SerializedName("customLabel") @Expose private CustomLabel customLabel;
    @SerializedName("department") @Expose private String department;
    /**
     * The JSON key and the field name are identical, underscore included, so a getter and setter
     * with the matching underscore name follow.
     */
    @SerializedName("deploy_env") @Expose private String deploy_env;
    /**
     * The JSON key "isExpertiseAppManagerControlled" lands in a field with a different name.
     * Renaming the field is harmless to parsing, but editing the annotation string breaks the
     * mapping, and the flag then silently reads false.
     */
    @SerializedName("isExpertiseAppManagerControlled") @Expose private boolean expertiseControlledByManager;
    @SerializedName("feedMode") @Expose private String feedMode;
    @SerializedName("feedOnContentEnabled") @Expose private boolean feedOnContentEnabled;
    @SerializedName("feedPlaceholder") @Expose private String feedPlaceholder;
    /**
     * A missing key gives 0. A non-integral JSON number such as 30.5 makes Gson fail the whole
     * parse, because int fields only accept whole numbers.
     */
    @SerializedName("feedRefreshInterval") @Expose private int feedRefreshInterval;
    @SerializedName("feedRichTextEnabled") @Expose private boolean feedRichTextEnabled;
    @SerializedName("feedbackRecipients") @Expose private List<String> feedbackRecipients = null;
    @SerializedName("googleDriveConnectedAs") @Expose private String googleDriveConnectedAs;
    @SerializedName("googleTrackingKeys") @Expose private GoogleTrackingKeys googleTrackingKeys;
    @SerializedName("emailProductResearch") @Expose private boolean emailProductResearch;
    /**
     * The JSON key "ffClientSdkKey" fills harnessKey; the field name and the key are unrelated, so
     * a search for either one alone misses the other.
     */
    @SerializedName("ffClientSdkKey") @Expose private String harnessKey;
    @SerializedName("hasConnectedBoxAccount") @Expose private boolean hasConnectedBoxAccount;
    @SerializedName("hasConnectedDropboxAccount") @Expose private boolean hasConnectedDropboxAccount;
    /**
     * The JSON key "googleDriveEnabled" fills hasConnectedGoogleDriveAccount, so the getter and
     * setter for this field carry the field's name, not the key's.
     */
    @SerializedName("googleDriveEnabled") @Expose private boolean hasConnectedGoogleDriveAccount;
    @SerializedName("hasConnectedLinkedInAccount") @Expose private boolean hasConnectedLinkedInAccount;
    @SerializedName("hasConnectedOneDriveAccount") @Expose private boolean hasConnectedOneDriveAccount;
    @SerializedName("hasConnectedSharePointAccount") @Expose private boolean hasConnectedSharePointAccount;
    @SerializedName("hasConnectedTwitterAccount") @Expose private boolean hasConnectedTwitterAccount;
    @SerializedName("isAlbumOn") @Expose private boolean isAlbumOn;
    /**
     * Unlike the other fields this one is public, so code can read or write it directly. That
     * bypasses the four accessor methods near the end of the class, all of which use this same
     * field.
     */
    @SerializedName("isAutomatedTranslationEnabled") @Expose public boolean isAutomatedTranslationEnabled;
    @SerializedName("isCRMEnabled") @Expose private boolean isCRMEnabled;
    @SerializedName("isEmployeeAdvocacyEnabled") @Expose private boolean isEmployeeAdvocacyEnabled;
    @SerializedName("isEventOn") @Expose private boolean isEventOn;
    @SerializedName("isExpertiseCreateAppManagerControlled") @Expose private boolean isExpertiseCreateAppManagerControlled;
    /**
     * The JSON key "feedEnabled" is stored as isFeedEnabled and exposed as getIsFeedEnabled().
     */
    @SerializedName("feedEnabled") @Expose private boolean isFeedEnabled;
    @SerializedName("isFeedbackEnabled") @Expose private boolean isFeedbackEnabled;
    @SerializedName("isFileOn") @Expose private boolean isFileOn;
    @SerializedName("isHomeAppManagerControlled") @Expose private boolean isHomeAppManagerControlled;
    @SerializedName("isHomeCarouselEnabled") @Expose private boolean isHomeCarouselEnabled;
    /**
     * Parsed from the key "isMaintenanceModeOn"; the field and its accessors use "Enabled" instead
     * of "On".
     */
    @SerializedName("isMaintenanceModeOn") @Expose private boolean isMaintenanceModeEnabled;
    /**
     * Parsed from the key "isNewTiptap"; the field adds "Enabled" to that key.
     */
    @SerializedName("isNewTiptap") @Expose private boolean isNewTiptapEnabled;
    @SerializedName("isPageOn") @Expose private boolean isPageOn;
    @SerializedName("isSegmentsEnabled") @Expose private boolean isSegmentsEnabled;
    @SerializedName("isSharePointFullSearchEnabled") @Expose private boolean isSharePointFullSearchEnabled;
    @SerializedName("isSiteAppManagerControlled") @Expose private boolean isSiteAppManagerControlled;
    @SerializedName("isSiteCarouselEnabled") @Expose private boolean isSiteCarouselEnabled;
    /**
     * A Boolean wrapper, so it has three states: true, false, or null when the key is absent.
     * Writing if (settings.isSiteMemberFollowersEnabled()) auto-unboxes and throws
     * NullPointerException when the value is null.
     */
    @SerializedName("isSiteMemberFollowersEnabled") @Expose private Boolean isSiteMemberFollowersEnabled;
    @SerializedName("isStreetDisplayOn") @Expose private boolean isStreetDisplayOn;
    /**
     * Read by both getSysAdmin() and isSysAdmin(); both return this same field.
     */
    @SerializedName("isSysAdmin") @Expose private boolean isSysAdmin;
    @SerializedName("isUnlistedManager") @Expose private boolean isUnlistedManager;
    @SerializedName("languages") @Expose private List<String> languages = null;
    @SerializedName("launchpadEnabled") @Expose private boolean launchpadEnabled;
    @SerializedName("listingLoadSize") @Expose private int listingLoadSize;
    @SerializedName("loginTimeout") @Expose private int loginTimeout;
    @SerializedName("logoUrl") @Expose private String logoUrl;
    /**
     * Boolean wrapper like isSiteMemberFollowersEnabled: absent in the JSON means null, not false,
     * so unboxing without a null check throws.
     */
    @SerializedName("microsoftTeamsEnabled") @Expose private Boolean microsoftTeamsEnabled;
    /**
     * The explicit false equals the primitive default, so an absent key and an explicit false in
     * the JSON give the same result.
     */
    @SerializedName("mobileAppAdditionalSecurityEnabled") @Expose private boolean mobileAppAdditionalSecurityEnabled = false;
    @SerializedName("nativeVideoEnabled") @Expose private boolean nativeVideoEnabled;
    /**
     * Counts are plain ints; a missing key reads as 0, so 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("notificationCount") @Expose private int notificationCount;
    @SerializedName("packageVersion") @Expose private String packageVersion;
    @SerializedName("peopleCount") @Expose private int peopleCount;
    @SerializedName("popularSiteDashboardLayout") @Expose private String popularSiteDashboardLayout;
    @SerializedName("releaseVersion") @Expose private String releaseVersion;
    @SerializedName("segmentAttributeValue") @Expose private String segmentAttributeValue;
    @SerializedName("segmentColumnName") @Expose private String segmentColumnName;
    @SerializedName("segmentID") @Expose private String segmentID;
    @SerializedName("segmentName") @Expose private String segmentName;
    @SerializedName("segmentationInProgress") @Expose private boolean segmentationInProgress;
    @SerializedName("sfUserId") @Expose private String sfUserId;
    @SerializedName("sharepointEnabled") @Expose private boolean sharepointEnabled;
    @SerializedName("simpplrGaCode") @Expose private String simpplrGaCode;
    @SerializedName("size") @Expose private int size;
    @SerializedName("slackIntegrationEnabled") @Expose private boolean slackIntegrationEnabled;
    @SerializedName("slackUnfurlAppInstalled") @Expose private boolean slackUnfurlAppInstalled;
    /**
     * Values are typed Object, so Gson picks default Java types for them: JSON numbers become
     * Double, nested objects become Maps, and arrays become Lists. For example, {"limit": 5}
     * stores 5.0 as a Double, and casting it to Integer fails.
     */
    @SerializedName("socialCampaignsSettings") @Expose private HashMap<String, Object> socialCampaignsSettings;
    /**
     * The JSON key "facebookIntegrationAppId" fills socialCampaignsFacebookAppId.
     */
    @SerializedName("facebookIntegrationAppId") @Expose private String socialCampaignsFacebookAppId;
    @SerializedName("usageTrackingEnabled") @Expose private boolean usageTrackingEnabled;
    /**
     * Each array element is parsed into an EnterpriseSearch through that class's own fields; the
     * list stays null when the key is absent.
     */
    @SerializedName("enterpriseSearchList") @Expose private List<EnterpriseSearch> enterpriseSearchList = null;

    /*
    * Setters that store an empty string in place of null.
    */
    public void setBaseUrl(String baseUrl) {
        // Turns null into "", so after setBaseUrl(null) getBaseUrl() returns "" and a caller can
        // call length() on it. Gson does not call this setter, so a parsed object can still hold
        // null here.
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void setPackageVersion(String packageVersion) {
        // Same null-to-empty rule as setBaseUrl. Other callers may depend on getPackageVersion()
        // never returning null after this setter has run.
        this.packageVersion = packageVersion == null ? "" : packageVersion;
    }

    public void setSegmentID(String segmentID) {
        // Null becomes ""; any other value, including blank strings, is stored unchanged.
        this.segmentID = segmentID == null ? "" : segmentID;
    }

    public void setSfUserId(String sfUserId) {
        // Null becomes "". A value that came only from parsing is not passed through this rule and
        // may still be null.
        this.sfUserId = sfUserId == null ? "" : sfUserId;
    }
    /**
     * No args constructor for use in serialization
     *
     */
    public AppSettings() {
    }
    /**
     *
     * @return
     * The enterpriseSearchList
     */
    public List<EnterpriseSearch> getEnterpriseSearchList() {
        // Returns the stored list itself, not a copy, so edits the caller makes through the
        // returned list change this object. The result is null when the payload had no
        // "enterpriseSearchList".
        return enterpriseSearchList;
    }

    /**
     *
     * @param enterpriseSearchList
     * The enterpriseSearchList
     */
    public void setEnterpriseSearchList(List<EnterpriseSearch> enterpriseSearchList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here too.
        this.enterpriseSearchList = enterpriseSearchList;
    }
    /**
     *
     * @return
     * The addOns
     */
    public List<String> getAddOns() {
        // Returns the live list or null; nothing here turns null into an empty list.
        return addOns;
    }

    /**
     *
     * @param addOns
     * The addOns
     */
    public void setAddOns(List<String> addOns) {
        // Stores the reference as given, null included.
        this.addOns = addOns;
    }

    /**
     *
     * @return
     * The addToCalendar
     */
    public List<String> getAddToCalendar() {
        return addToCalendar;
    }

    /**
     *
     * @param addToCalendar
     * The addToCalendar
     */
    public void setAddToCalendar(List<String> addToCalendar) {
        this.addToCalendar = addToCalendar;
    }

    /**
     *
     * @return
     * The alertBackgroundColor
     */
    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    /**
     *
     * @param alertBackgroundColor
     * The alertBackgroundColor
     */
    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    /**
     *
     * @return
     * The alertTextColor
     */
    public String getAlertTextColor() {
        return alertTextColor;
    }

    /**
     *
     * @param alertTextColor
     * The alertTextColor
     */
    public void setAlertTextColor(String alertTextColor) {
        this.alertTextColor = alertTextColor;
    }

    /**
     *
     * @return
     * The allowFileUpload
     */
    public String getAllowFileUpload() {
        // Returns "file" until the JSON or setAllowFileUpload supplies another value.
        return allowFileUpload;
    }

    /**
     *
     * @param allowFileUpload
     * The allowFileUpload
     */
    public void setAllowFileUpload(String allowFileUpload) {
        // Unlike the four setters at the top, this stores null as given, so getAllowFileUpload()
        // can return null after setAllowFileUpload(null) even though the field started as "file".
        this.allowFileUpload = allowFileUpload;
    }

    /**
     *
     * @param availableContentTypes
     * The availableContentTypes
     */
    public void setAvailableContentTypes(List<String> availableContentTypes) {
        this.availableContentTypes = availableContentTypes;
    }

    /**
     *
     * @return
     * The availableContentTypes
     */
    public List<String> getAvailableContentTypes() {
        // Returns the live list or null when the payload had no "availableContentTypes".
        return availableContentTypes;
    }

    /**
     *
     * @return
     * The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     *
     * @param appName
     * The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     *
     * @return
     * The baseUrl
     */
    public String getBaseUrl() {
        // Returns null when the value came only from parsing and the key was absent, but "" once
        // setBaseUrl(null) has run, so callers should handle both.
        return baseUrl;
    }

    /**
     *
     * @return
     * The branding
     */
    public Branding getBranding() {
        // Null when the payload had no "branding" object; callers must check before reading nested
        // values.
        return branding;
    }

    /**
     *
     * @param branding
     * The branding
     */
    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    /**
     *
     * @return
     * The contentSubmissionsEnabled
     */
    public boolean getContentSubmissionsEnabled() {
        return contentSubmissionsEnabled;
    }

    /**
     *
     * @param contentSubmissionsEnabled
     * The contentSubmissionsEnabled
     */
    public void setContentSubmissionsEnabled(boolean contentSubmissionsEnabled) {
        this.contentSubmissionsEnabled = contentSubmissionsEnabled;
    }

    /**
     *
     * @return
     * The customLabel
     */
    public CustomLabel getCustomLabel() {
        return customLabel;
    }

    /**
     *
     * @param customLabel
     * The customLabel
     */
    public void setCustomLabel(CustomLabel customLabel) {
        this.customLabel = customLabel;
    }

    /**
     *
     * @return
     * The department
     */
    public String getDepartment() {
        return department;
    }

    /**
     *
     * @param department
     * The department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     *
     * @return
     * The deploy_env
     */
    public String getDeploy_env() {
        // Returns exactly the string from the "deploy_env" key; no set of allowed values is
        // enforced here.
        return deploy_env;
    }

    /**
     *
     * @param deploy_env
     * The deploy_env
     */
    public void setDeploy_env(String deploy_env) {
        this.deploy_env = deploy_env;
    }

    /**
     *
     * @return
     * The expertiseControlledByManager
     */
    public boolean getExpertiseControlledByManager() {
        // Reads the value parsed from "isExpertiseAppManagerControlled"; the getter follows the
        // field name, not the JSON key.
        return expertiseControlledByManager;
    }

    /**
     *
     * @param expertiseControlledByManager
     * The isExpertiseAppManagerControlled
     */
    public void setExpertiseControlledByManager(boolean expertiseControlledByManager) {
        this.expertiseControlledByManager = expertiseControlledByManager;
    }

    /**
     *
     * @return
     * The feedMode
     */
    public String getFeedMode() {
        return feedMode;
    }

    /**
     *
     * @param feedMode
     * The feedMode
     */
    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    /**
     *
     * @return
     * The feedOnContentEnabled
     */
    public boolean getFeedOnContentEnabled() {
        return feedOnContentEnabled;
    }

    /**
     *
     * @param feedOnContentEnabled
     * The feedOnContentEnabled
     */
    public void setFeedOnContentEnabled(boolean feedOnContentEnabled) {
        this.feedOnContentEnabled = feedOnContentEnabled;
    }

    /**
     *
     * @return
     * The feedPlaceholder
     */
    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    /**
     *
     * @param feedPlaceholder
     * The feedPlaceholder
     */
    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    /**
     *
     * @return
     * The isFeedEnabled
     */
    public boolean getIsFeedEnabled() {
        // Reflects the JSON key "feedEnabled", not a key named "isFeedEnabled".
        return isFeedEnabled;
    }

    /**
     *
     * @param isFeedEnabled
     * The isFeedEnabled
     */
    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    /**
     *
     * @return
     * The feedRefreshInterval
     */
    public int getFeedRefreshInterval() {
        // Returns 0 when the key is absent; code that uses this as a delay or divisor needs to
        // handle 0.
        return feedRefreshInterval;
    }

    /**
     *
     * @param feedRefreshInterval
     * The feedRefreshInterval
     */
    public void setFeedRefreshInterval(int feedRefreshInterval) {
        this.feedRefreshInterval = feedRefreshInterval;
    }

    /**
     *
     * @return
     * The feedRichTextEnabled
     */
    public boolean getFeedRichTextEnabled() {
        return feedRichTextEnabled;
    }

    /**
     *
     * @param feedRichTextEnabled
     * The feedRichTextEnabled
     */
    public void setFeedRichTextEnabled(boolean feedRichTextEnabled) {
        this.feedRichTextEnabled = feedRichTextEnabled;
    }

    /**
     *
     * @return
     * The feedbackRecipients
     */
    public List<String> getFeedbackRecipients() {
        // Returns the live list or null; each element is a string exactly as it appeared in the
        // JSON array.
        return feedbackRecipients;
    }

    /**
     *
     * @param feedbackRecipients
     * The feedbackRecipients
     */
    public void setFeedbackRecipients(List<String> feedbackRecipients) {
        this.feedbackRecipients = feedbackRecipients;
    }

    /**
     *
     * @return
     * The isFeedbackEnabled
     */
    public boolean isFeedbackEnabled() {
        // The class has no setter for this flag, so outside direct field access it changes only
        // when Gson fills it from JSON.
        return isFeedbackEnabled;
    }

    /**
     * Plain getter with no Javadoc; it returns false when "isHomeAppManagerControlled" is absent.
     */
    public boolean getIsHomeAppManagerControlled() {
        return isHomeAppManagerControlled;
    }

    public void setIsHomeAppManagerControlled(boolean isHomeAppManagerControlled) {
        this.isHomeAppManagerControlled = isHomeAppManagerControlled;
    }

    /**
     * Returns false both when the key is absent and when it is explicitly false.
     */
    public boolean getIsHomeCarouselEnabled() {
        return isHomeCarouselEnabled;
    }

    public void setIsHomeCarouselEnabled(boolean isHomeCarouselEnabled) {
        this.isHomeCarouselEnabled = isHomeCarouselEnabled;
    }

    /**
     *
     * @return
     * The isSiteAppManagerControlled
     */
    public boolean getIsSiteAppManagerControlled() {
        return isSiteAppManagerControlled;
    }

    /**
     *
     * @param isSiteAppManagerControlled
     * The isSiteAppManagerControlled
     */
    public void setIsSiteAppManagerControlled(boolean isSiteAppManagerControlled) {
        this.isSiteAppManagerControlled = isSiteAppManagerControlled;
    }

    /**
     *
     * @return
     * The isSiteCarouselEnabled
     */
    public boolean getIsSiteCarouselEnabled() {
        return isSiteCarouselEnabled;
    }

    /**
     *
     * @param isSiteCarouselEnabled
     * The isSiteCarouselEnabled
     */
    public void setIsSiteCarouselEnabled(boolean isSiteCarouselEnabled) {
        this.isSiteCarouselEnabled = isSiteCarouselEnabled;
    }

    /**
     *
     * @return
     * The isSiteMemberFollowersEnabled
     */
    public Boolean isSiteMemberFollowersEnabled() {
        // Returns a Boolean that may be null, even though the name starts with "is". Assigning the
        // result to a boolean auto-unboxes and throws when it is null.
        return isSiteMemberFollowersEnabled;
    }

    /**
     *
     * @param isSiteMemberFollowersEnabled
     * The isSiteMemberFollowersEnabled
     */
    public void setSiteMemberFollowersEnabled(Boolean isSiteMemberFollowersEnabled) {
        // Accepts null, which puts the flag back into its unset state.
        this.isSiteMemberFollowersEnabled = isSiteMemberFollowersEnabled;
    }

    /**
     *
     * @return
     * The Google Analytics code
     */
    public String getSimpplrGaCode() {
        return simpplrGaCode;
    }

    /**
     *
     * @param simpplrGaCode
     * The Google Analytics code
     */
    public void setSimpplrGaCode(String simpplrGaCode) {
        this.simpplrGaCode = simpplrGaCode;
    }

    /**
     *
     * @return
     * The googleTrackingKeys
     */
    public GoogleTrackingKeys getGoogleTrackingKeys() {
        return googleTrackingKeys;
    }

    /**
     *
     * @param googleTrackingKeys
     * The googleTrackingKeys
     */
    public void setGoogleTrackingKeys(GoogleTrackingKeys googleTrackingKeys) {
        this.googleTrackingKeys = googleTrackingKeys;
    }

    /**
     *
     * @return
     * The emailProductResearch
     */
    public boolean isEmailProductResearch() {
        // Read-only through this class's methods; the value comes only from the
        // "emailProductResearch" key.
        return emailProductResearch;
    }

    /**
     *
     * @return
     * The harnessKey
     */
    public String getHarnessKey() {
        // Holds the string parsed from "ffClientSdkKey"; it is null when that key is absent.
        return harnessKey;
    }

    /**
     *
     * @param harnessKey
     * The harnessKey
     */
    public void setHarnessKey(String harnessKey) {
        this.harnessKey = harnessKey;
    }

    /**
     *
     * @return
     * The hasConnectedBoxAccount
     */
    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    /**
     *
     * @param hasConnectedBoxAccount
     * The hasConnectedBoxAccount
     */
    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    /**
     *
     * @return
     * The hasConnectedDropboxAccount
     */
    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    /**
     *
     * @param hasConnectedDropboxAccount
     * The hasConnectedDropboxAccount
     */
    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    /**
     *
     * @return
     * The hasConnectedGoogleDriveAccount
     */
    public boolean getHasConnectedGoogleDriveAccount() {
        // Reports the value of the "googleDriveEnabled" key.
        return hasConnectedGoogleDriveAccount;
    }

    /**
     *
     * @param hasConnectedGoogleDriveAccount
     * The hasConnectedGoogleDriveAccount
     */
    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    /**
     *
     * @return
     * The googleDriveConnectedAs
     */
    public String getGoogleDriveConnectedAs() {
        // Stored on its own and not tied to hasConnectedGoogleDriveAccount; nothing here keeps the
        // two consistent, so one can be set while the other is empty.
        return googleDriveConnectedAs;
    }

    /**
     *
     * @param googleDriveConnectedAs
     * The googleDriveConnectedAs
     */
    public void setGoogleDriveConnectedAs(String googleDriveConnectedAs) {
        this.googleDriveConnectedAs = googleDriveConnectedAs;
    }

    /**
     *
     * @return
     * The hasConnectedOneDriveAccount
     */
    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    /**
     *
     * @param hasConnectedOneDriveAccount
     * The hasConnectedOneDriveAccount
     */
    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    /**
     *
     * @return
     * The hasConnectedSharePointAccount
     */
    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    /**
     *
     * @param hasConnectedSharePointAccount
     * The hasConnectedSharePointAccount
     */
    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    /**
     *
     * @return
     * The hasConnectedLinkedInAccount
     */
    public boolean isHasConnectedLinkedInAccount() {
        // The accessor uses an "isHas" prefix, while the Box and Dropbox flags use "getHas";
        // callers must use the exact names.
        return hasConnectedLinkedInAccount;
    }

    /**
     *
     * @param hasConnectedLinkedInAccount
     * The hasConnectedLinkedInAccount
     */
    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    /**
     *
     * @return
     * The hasConnectedTwitterAccount
     */
    public boolean isHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    /**
     *
     * @param hasConnectedTwitterAccount
     * The hasConnectedTwitterAccount
     */
    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    /**
     *
     * @return
     * The languages
     */
    public List<String> getLanguages() {
        // Returns the live list or null; entries are strings in the order the JSON array gave
        // them.
        return languages;
    }

    /**
     *
     * @param languages
     * The languages
     */
    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    /**
     *
     * @return
     * The launchpadEnabled
     */
    public boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    /**
     *
     * @param launchpadEnabled
     * The launchpadEnabled
     */
    public void setLaunchpadEnabled(boolean launchpadEnabled) {
        this.launchpadEnabled = launchpadEnabled;
    }

    /**
     *
     * @return
     * The isMaintenanceModeEnabled
     */
    public boolean isMaintenanceModeEnabled() {
        // Reflects the "isMaintenanceModeOn" key and is false when that key is absent.
        return isMaintenanceModeEnabled;
    }

    /**
     *
     * @param isMaintenanceModeEnabled
     * The isMaintenanceModeEnabled
     */
    public void setMaintenanceModeEnabled(boolean isMaintenanceModeEnabled) {
        this.isMaintenanceModeEnabled = isMaintenanceModeEnabled;
    }

    /**
     *
     * @return
     * The listingLoadSize
     */
    public int getListingLoadSize() {
        // Returns 0 when the key is absent; a caller using this as a page size would then request
        // nothing.
        return listingLoadSize;
    }

    /**
     *
     * @param listingLoadSize
     * The listingLoadSize
     */
    public void setListingLoadSize(int listingLoadSize) {
        this.listingLoadSize = listingLoadSize;
    }

    /**
     *
     * @return
     * The loginTimeout
     */
    public int getLoginTimeout() {
        // Returns 0 when the key is absent; no unit or range is enforced here.
        return loginTimeout;
    }

    /**
     *
     * @param loginTimeout
     * The loginTimeout
     */
    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    /**
     *
     * @return
     * The logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     *
     * @param logoUrl
     * The logoUrl
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     *
     * @return
     * The microsoftTeamsEnabled
     */
    public Boolean getMicrosoftTeamsEnabled() {
        // May return null; compare with Boolean.TRUE.equals(...) instead of unboxing.
        return microsoftTeamsEnabled;
    }

    /**
     *
     * @param microsoftTeamsEnabled
     * The microsoftTeamsEnabled
     */
    public void setMicrosoftTeamsEnabled(Boolean microsoftTeamsEnabled) {
        this.microsoftTeamsEnabled = microsoftTeamsEnabled;
    }

    /**
     *
     * @return
     * The nativeVideoEnabled
     */
    public boolean isNativeVideoEnabled() {
        // Read-only through this class's methods; the value comes only from the
        // "nativeVideoEnabled" key.
        return nativeVideoEnabled;
    }

    /**
     *
     * @return
     * The notificationCount
     */
    public int getNotificationCount() {
        return notificationCount;
    }

    /**
     *
     * @param notificationCount
     * The notificationCount
     */
    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     *
     * @return
     * The packageVersion
     */
    public String getPackageVersion() {
        // Null after a parse without the key; "" after setPackageVersion(null).
        return packageVersion;
    }

    /**
     *
     * @return
     * The peopleCount
     */
    public int getPeopleCount() {
        return peopleCount;
    }

    /**
     *
     * @param peopleCount
     * The peopleCount
     */
    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     *
     * @return
     * The popularSiteDashboardLayout
     */
    public String getPopularSiteDashboardLayout() {
        return popularSiteDashboardLayout;
    }

    /**
     *
     * @param popularSiteDashboardLayout
     * The popularSiteDashboardLayout
     */
    public void setPopularSiteDashboardLayout(String popularSiteDashboardLayout) {
        this.popularSiteDashboardLayout = popularSiteDashboardLayout;
    }

    /**
     *
     * @return
     * The releaseVersion
     */
    public String getReleaseVersion() {
        return releaseVersion;
    }

    /**
     *
     * @param releaseVersion
     * The releaseVersion
     */
    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }
    /**
     *
     * @param segmentColumnName
     * The segmentColumnName
     */
    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    /**
     *
     * @return
     * The segmentColumnName
     */
    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    /**
     *
     * @return
     * The segmentID
     */
    public String getSegmentID() {
        // Can be null after parsing; "" only once setSegmentID(null) has run.
        return segmentID;
    }

    /**
     *
     * @param segmentName
     * The segmentName
     */
    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    /**
     *
     * @return
     * The segmentName
     */
    public String getSegmentName() {
        return segmentName;
    }

    /**
     *
     * @return
     * The segmentAttributeValue
     */
    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    /**
     *
     * @param segmentAttributeValue
     * The segmentAttributeValue
     */
    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    /**
     *
     * @return
     * The segmentationInProgress
     */
    public boolean isSegmentationInProgress() {
        // Returns false when the key is absent; no other method here reads or changes it.
        return segmentationInProgress;
    }

    /**
     *
     * @param segmentationInProgress
     * The segmentationInProgress
     */
    public void setSegmentationInProgress(boolean segmentationInProgress) {
        this.segmentationInProgress = segmentationInProgress;
    }

    /**
     *
     * @return
     * The isSegmentsEnabled
     */
    public boolean isSegmentsEnabled() {
        return isSegmentsEnabled;
    }

    /**
     *
     * @param isSegmentsEnabled
     * The isSegmentsEnabled
     */
    public void setSegmentsEnabled(boolean isSegmentsEnabled) {
        this.isSegmentsEnabled = isSegmentsEnabled;
    }

    /**
     *
     * @return
     * The sfUserId
     */
    public String getSfUserId() {
        // Can be null after parsing; "" only once setSfUserId(null) has run.
        return sfUserId;
    }

    /**
     *
     * @return
     * The sharepointEnabled
     */
    public boolean isSharepointEnabled() {
        return sharepointEnabled;
    }

    /**
     *
     * @param sharepointEnabled
     * The sharepointEnabled
     */
    public void setSharepointEnabled(boolean sharepointEnabled) {
        this.sharepointEnabled = sharepointEnabled;
    }

    /**
     *
     * @return
     * The isSharePointFullSearchEnabled
     */
    public boolean isSharePointFullSearchEnabled() {
        return isSharePointFullSearchEnabled;
    }

    /**
     *
     * @param isSharePointFullSearchEnabled
     * The isSharePointFullSearchEnabled
     */
    public void setSharePointFullSearchEnabled(boolean isSharePointFullSearchEnabled) {
        this.isSharePointFullSearchEnabled = isSharePointFullSearchEnabled;
    }

    /**
     *
     * @return
     * The size
     */
    public int getSize() {
        // Returns 0 when the key is absent.
        return size;
    }

    /**
     *
     * @param size
     * The size
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     *
     * @return
     * The slackIntegrationEnabled
     */
    public boolean getSlackIntegrationEnabled() {
        return slackIntegrationEnabled;
    }

    /**
     *
     * @param slackIntegrationEnabled
     * The slackIntegrationEnabled
     */
    public void setSlackIntegrationEnabled(boolean slackIntegrationEnabled) {
        this.slackIntegrationEnabled = slackIntegrationEnabled;
    }

    /**
     *
     * @return
     * The slackUnfurlAppInstalled
     */
    public boolean getSlackUnfurlAppInstalled() {
        return slackUnfurlAppInstalled;
    }

    /**
     *
     * @param slackUnfurlAppInstalled
     * The slackUnfurlAppInstalled
     */
    public void setSlackUnfurlAppInstalled(boolean slackUnfurlAppInstalled) {
        this.slackUnfurlAppInstalled = slackUnfurlAppInstalled;
    }

    /**
     *
     * @return
     * The socialCampaignsSettings
     */
    public HashMap<String, Object> getSocialCampaignsSettings() {
        // Returns the live map or null. Numeric values inside it are Doubles, as described at the
        // field.
        return socialCampaignsSettings;
    }

    /**
     *
     * @param socialCampaignsSettings
     * The socialCampaignsSettings
     */
    public void setSocialCampaignsSettings(HashMap<String, Object> socialCampaignsSettings) {
        this.socialCampaignsSettings = socialCampaignsSettings;
    }

    /**
     *
     * @return
     * The isSysAdmin
     */
    public boolean getSysAdmin() {
        // Same field as isSysAdmin(); the two getters always agree.
        return isSysAdmin;
    }

    /**
     *
     * @param isSysAdmin
     * The isSysAdmin
     */
    public void setSysAdmin(boolean isSysAdmin) {
        this.isSysAdmin = isSysAdmin;
    }

    /**
     *
     * @return
     * The isUnlistedManager
     */
    public boolean getUnlistedManager() {
        // Same field as isUnlistedManager(); the two getters always agree.
        return isUnlistedManager;
    }

    /**
     *
     * @param isUnlistedManager
     * The isUnlistedManager
     */
    public void setUnlistedManager(boolean isUnlistedManager) {
        this.isUnlistedManager = isUnlistedManager;
    }

    /**
     *
     * @return
     * The usageTrackingEnabled
     */
    public boolean getUsageTrackingEnabled() {
        return usageTrackingEnabled;
    }

    /**
     *
     * @param usageTrackingEnabled
     * The usageTrackingEnabled
     */
    public void setUsageTrackingEnabled(boolean usageTrackingEnabled) {
        this.usageTrackingEnabled = usageTrackingEnabled;
    }

    /**
     *
     * @return
     * The isStreetDisplayOn
     */
    public boolean getIsStreetDisplayOn() {
        return isStreetDisplayOn;
    }

    /**
     *
     * @param isStreetDisplayOn
     * The isStreetDisplayOn
     */
    public void setIsStreetDisplayOn(boolean isStreetDisplayOn) {
        this.isStreetDisplayOn = isStreetDisplayOn;
    }

    /**
     *
     * @return
     * The isAlbumOn
     */
    public boolean getIsAlbumOn() {
        return isAlbumOn;
    }

    /**
     *
     * @param isAlbumOn
     * The isAlbumOn
     */
    public void setIsAlbumOn(boolean isAlbumOn) {
        this.isAlbumOn = isAlbumOn;
    }

    /**
     *
     * @return
     * The isPageOn
     */
    public boolean getIsPageOn() {
        return isPageOn;
    }
    /**
     *
     * @return
     * The isFileOn
     */
    public boolean isFileOn() {
        // Reads isFileOn with an "is" getter, while the neighbouring page, album and event flags
        // use "getIs".
        return isFileOn;
    }

    /**
     *
     * @param isFileOn
     * The isFileOn to be set
     */
    public void setFileOn(boolean isFileOn) {
        this.isFileOn = isFileOn;
    }
    /**
     *
     * @param isPageOn
     * The isPageOn
     */
    public void setIsPageOn(boolean isPageOn) {
        this.isPageOn = isPageOn;
    }

    /**
     *
     * @return
     * The isEventOn
     */
    public boolean getIsEventOn() {
        return isEventOn;
    }

    /**
     *
     * @return
     * The isSysAdmin
     */
    public boolean isSysAdmin() {
        // Second getter for isSysAdmin, identical in result to getSysAdmin().
        return isSysAdmin;
    }

    /**
     *
     * @return
     * The isUnlistedManager
     */
    public boolean isUnlistedManager() {
        // Second getter for isUnlistedManager, identical in result to getUnlistedManager().
        return isUnlistedManager;
    }

    /**
     * @param isEventOn The isEventOn
     */
    public void setIsEventOn(boolean isEventOn) {
        this.isEventOn = isEventOn;
    }

    /**
     *
     * @return
     * The isAutomatedTranslationEnabled
     */
    public boolean isAutomatedTranslationEnabled() {
        // One of two getters for the public field; both return the same value.
        return isAutomatedTranslationEnabled;
    }

    /**
     *
     * @return
     * The isAutomatedTranslationEnabled
     */
    public boolean getIsAutomatedTranslationEnabled() {
        return isAutomatedTranslationEnabled;
    }

    /**
     * @param isAutomatedTranslationEnabled  value
     */
    public void setIsAutomatedTranslationEnabled(boolean isAutomatedTranslationEnabled) {
        // Does exactly what setAutomatedTranslationEnabled does; either one, or a direct field
        // write, changes the value every accessor returns.
        this.isAutomatedTranslationEnabled = isAutomatedTranslationEnabled;
    }

    /**
     * @param isAutomatedTranslationEnabled sets value
     */
    public void setAutomatedTranslationEnabled(boolean isAutomatedTranslationEnabled) {
        this.isAutomatedTranslationEnabled = isAutomatedTranslationEnabled;
    }

    /**
     * @return boolean
     */
    public boolean getIsExpertiseCreateAppManagerControlled() {
        return isExpertiseCreateAppManagerControlled;
    }

    /**
     * @param expertiseCreateAppManagerControlled - isExpertiseCreateAppManagerControlled
     */
    public void setIsExpertiseCreateAppManagerControlled(boolean expertiseCreateAppManagerControlled) {
        // Assigns without "this." because the parameter name differs from the field name.
        isExpertiseCreateAppManagerControlled = expertiseCreateAppManagerControlled;
    }

    /**
     * @return boolean
     */
    public boolean isEmployeeAdvocacyEnabled () {
        return isEmployeeAdvocacyEnabled;
    }

    /**
     * Writes isEmployeeAdvocacyEnabled; the parameter name has no "is" prefix, so no "this." is
     * needed.
     */
    public void setEmployeeAdvocacyEnabled(boolean employeeAdvocacyEnabled) {
        isEmployeeAdvocacyEnabled = employeeAdvocacyEnabled;
    }

    /**
     * @return boolean
     */
    public boolean isCRMEnabled(){
        return isCRMEnabled;
    }

    /**
     * Assigns the parameter CRMEnabled to the field isCRMEnabled; the names differ, so no "this."
     * is needed.
     */
    public void setCRMEnabled(boolean CRMEnabled) {
        isCRMEnabled = CRMEnabled;
    }

    /**
     * @return The socialCampaignsFacebookAppId
     */
    public String getSocialCampaignsFacebookAppId() {
        // Returns the string parsed from "facebookIntegrationAppId", or null when that key is
        // absent.
        return socialCampaignsFacebookAppId;
    }

    /**
     * @param socialCampaignsFacebookAppId - socialCampaignsFacebookAppId
     */
    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    /**
     * @return boolean
     */
    public boolean isNewTiptapEnabled() {
        // Reflects the JSON key "isNewTiptap" and is false when that key is absent.
        return isNewTiptapEnabled;
    }

    /**
     * @param isNewTiptapEnabled - isNewTiptapEnabled
     */
    public void setNewTiptapEnabled(boolean isNewTiptapEnabled) {
        this.isNewTiptapEnabled = isNewTiptapEnabled;
    }

    /**
     * False unless the JSON or the setter below sets it to true.
     */
    public boolean isMobileAppAdditionalSecurityEnabled() {
        return mobileAppAdditionalSecurityEnabled;
    }

    public void setMobileAppAdditionalSecurityEnabled(boolean mobileAppAdditionalSecurityEnabled) {
        this.mobileAppAdditionalSecurityEnabled = mobileAppAdditionalSecurityEnabled;
    }
}
