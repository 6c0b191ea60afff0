/*
 * Carries the app and user settings found in the result of an ApiResponse: locale and time zone,
 * role flags, feature switches, change flags, connected-account flags, a notification count and a
 * segment id. Gson writes each field straight from the JSON key named in its @SerializedName, so
 * the setters run only when other code calls them. Primitive fields take false or 0 when their key
 * is absent, while the boxed Boolean, Long, String and List fields stay null. Every field carries
 * @Expose, so all of them take part whether or not the Gson instance filters on that annotation.
 */
package app.api3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AppConfig {

    @SerializedName("languageLocaleKey")
    @Expose
    private String languageLocaleKey;
    /**
     * Boxed Long, so a missing key leaves null; callers that unbox it to a long must check for
     * null first.
     */
    @SerializedName("userTimeZone")
    @Expose
    private Long userTimeZone;
    @SerializedName("userTimezoneIso")
    @Expose
    private String userTimezoneIso;
    @SerializedName("userTimeZoneName")
    @Expose
    private String userTimeZoneName;
    /**
     * Held as a String rather than a boolean, so it keeps whatever text the reply sends; nothing
     * in this class converts it.
     */
    @SerializedName("allowFileUpload")
    @Expose
    private String allowFileUpload;
    /**
     * Null, not an empty list, until JSON or setAddOns supplies one.
     */
    @SerializedName("addOns")
    @Expose
    private List<String> addOns = null;
    /**
     * The role flags are primitive, so a missing key reads as false rather than unknown.
     */
    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;
    @SerializedName("isUnlistedManager")
    @Expose
    private boolean isUnlistedManager;
    @SerializedName("isSysAdmin")
    @Expose
    private boolean isSysAdmin;
    @SerializedName("isCRMEnabled")
    @Expose
    private boolean isCRMEnabled;
    @SerializedName("isSegmentsEnabled")
    @Expose
    private boolean isSegmentsEnabled;
    @SerializedName("socialCampaignsFacebookAppId")
    @Expose
    private String socialCampaignsFacebookAppId;
    @SerializedName("globalSearchProvider")
    @Expose
    private String globalSearchProvider;
    /**
     * Primitive, so false when absent; the hasConnectedSharePointAccount flag is read from its own
     * key and nothing here ties the two together.
     */
    @SerializedName("isSharePointFullSearchEnabled")
    @Expose
    private boolean isSharePointFullSearchEnabled;
    /**
     * hasContentUpdated, hasSiteUpdated, hasAppConfigUpdated and hasPeopleUpdated are primitive,
     * so a reply without these keys reads as no change (false).
     */
    @SerializedName("hasContentUpdated")
    @Expose
    private boolean hasContentUpdated;
    @SerializedName("hasSiteUpdated")
    @Expose
    private boolean hasSiteUpdated;
    @SerializedName("hasAppConfigUpdated")
    @Expose
    private boolean hasAppConfigUpdated;
    @SerializedName("globalSearchBaseUrl")
    @Expose
    private String globalSearchBaseUrl;
    /**
     * The JSON key is isMaintenanceModeOn while the field and its accessors say Enabled; renaming
     * the field leaves the key unchanged, and changing the key string stops existing replies from
     * filling this field.
     */
    @SerializedName("isMaintenanceModeOn")
    @Expose
    private boolean isMaintenanceModeEnabled;
    @SerializedName("hasPeopleUpdated")
    @Expose
    private boolean hasPeopleUpdated;
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;
    /**
     * isFeedbackEnabled, emailProductResearch, nativeVideoEnabled, hasConnectedConfluenceAccount
     * and launchpadEnabled are boxed Boolean, unlike the primitive flags around them, so each can
     * be null (key absent or JSON null) as a third state beside true and false.
     */
    @SerializedName("isFeedbackEnabled")
    @Expose
    private Boolean isFeedbackEnabled;
    @SerializedName("emailProductResearch")
    @Expose
    private Boolean emailProductResearch;
    @SerializedName("isQuestionAnswerEnabled")
    @Expose
    private boolean isQuestionAnswerEnabled;
    @SerializedName("nativeVideoEnabled")
    @Expose
    private Boolean nativeVideoEnabled;
    @SerializedName("packageVersion")
    @Expose
    private String packageVersion;
    /**
     * Kept as raw strings; nothing in this class parses them, so any format checks happen where
     * they are read.
     */
    @SerializedName("currentGMTTime")
    @Expose
    private String currentGMTTime;
    @SerializedName("pollTimeStamp")
    @Expose
    private String pollTimeStamp;
    @SerializedName("segmentationInProgress")
    @Expose
    private boolean segmentationInProgress;
    /**
     * The Twitter through OneDrive account flags are primitive and default to false; only the
     * Atlassian-keyed one below is boxed.
     */
    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    private boolean hasConnectedTwitterAccount;
    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    private boolean hasConnectedLinkedInAccount;
    @SerializedName("hasConnectedDropboxAccount")
    @Expose
    private boolean hasConnectedDropboxAccount;
    @SerializedName("hasConnectedBoxAccount")
    @Expose
    private boolean hasConnectedBoxAccount;
    @SerializedName("hasConnectedSharePointAccount")
    @Expose
    private boolean hasConnectedSharePointAccount;
    @SerializedName("hasConnectedGoogleDriveAccount")
    @Expose
    private boolean hasConnectedGoogleDriveAccount;
    @SerializedName("hasConnectedOneDriveAccount")
    @Expose
    private boolean hasConnectedOneDriveAccount;
    /**
     * Read from the key hasConnectedAtlassianAccount although the field is named for Confluence;
     * the key string, not the field name, decides what Gson matches.
     */
    @SerializedName("hasConnectedAtlassianAccount")
    @Expose
    private Boolean hasConnectedConfluenceAccount;
    @SerializedName("confluenceCustomKBName")
    @Expose
    private String confluenceCustomKBName;
    /**
     * Primitive int: an absent key gives 0, so 0 cannot tell a reply with no notifications from
     * one that never sent the count.
     */
    @SerializedName("notificationCount")
    @Expose
    private int notificationCount;
    @SerializedName("segmentID")
    @Expose
    private String segmentID;
    @SerializedName("launchpadEnabled")
    @Expose
    private Boolean launchpadEnabled;

    /**
     * Returns the stored list itself, and setAddOns keeps the reference it is given, so changes
     * made through either list alter this object's state.
     */
    public List<String> getAddOns() {
        return addOns;
    }

    public void setAddOns(List<String> addOns) {
        this.addOns = addOns;
    }

    public String getAllowFileUpload() {
        return allowFileUpload;
    }

    public void setAllowFileUpload(String allowFileUpload) {
        this.allowFileUpload = allowFileUpload;
    }

    public boolean isUnlistedManager() {
        return isUnlistedManager;
    }

    public void setUnlistedManager(boolean unlistedManager) {
        isUnlistedManager = unlistedManager;
    }

    public Boolean getHasConnectedConfluenceAccount() {
        return hasConnectedConfluenceAccount;
    }

    public void setHasConnectedConfluenceAccount(Boolean hasConnectedConfluenceAccount) {
        this.hasConnectedConfluenceAccount = hasConnectedConfluenceAccount;
    }

    public String getConfluenceCustomKBName() {
        return confluenceCustomKBName;
    }

    public void setConfluenceCustomKBName(String confluenceCustomKBName) {
        this.confluenceCustomKBName = confluenceCustomKBName;
    }

    public boolean getHasPeopleUpdated() {
        return hasPeopleUpdated;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException; the same holds for setHasContentUpdated, setHasSiteUpdated and
     * setHasAppConfigUpdated.
     */
    public void setHasPeopleUpdated(Boolean hasPeopleUpdated) {
        this.hasPeopleUpdated = hasPeopleUpdated;
    }

    public boolean isCRMEnabled() {
        return isCRMEnabled;
    }

    public void setCRMEnabled(boolean CRMEnabled) {
        isCRMEnabled = CRMEnabled;
    }

    public boolean isSegmentsEnabled() {
        return isSegmentsEnabled;
    }

    public void setSegmentsEnabled(boolean segmentsEnabled) {
        isSegmentsEnabled = segmentsEnabled;
    }

    public String getLanguageLocaleKey() {
        return languageLocaleKey;
    }

    public void setLanguageLocaleKey(String languageLocaleKey) {
        this.languageLocaleKey = languageLocaleKey;
    }

    public boolean isAppManager() {
        return isAppManager;
    }

    public void setAppManager(boolean appManager) {
        isAppManager = appManager;
    }

    public boolean isSysAdmin() {
        return isSysAdmin;
    }

    public void setSysAdmin(boolean sysAdmin) {
        isSysAdmin = sysAdmin;
    }

    public String getUserTimezoneIso() {
        return userTimezoneIso;
    }

    public void setUserTimezoneIso(String userTimezoneIso) {
        this.userTimezoneIso = userTimezoneIso;
    }

    public Long getUserTimeZone() {
        return userTimeZone;
    }

    public void setUserTimeZone(Long userTimeZone) {
        this.userTimeZone = userTimeZone;
    }

    public String getUserTimeZoneName() {
        return userTimeZoneName;
    }

    public void setUserTimeZoneName(String userTimeZoneName) {
        this.userTimeZoneName = userTimeZoneName;
    }

    public String getSocialCampaignsFacebookAppId() {
        return socialCampaignsFacebookAppId;
    }

    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    /**
     * No setter accompanies this getter; the value comes only from Gson writing the field from the
     * globalSearchProvider key.
     */
    public String getGlobalSearchProvider() {
        return globalSearchProvider;
    }

    public boolean isSharePointFullSearchEnabled() {
        return isSharePointFullSearchEnabled;
    }

    public void setSharePointFullSearchEnabled(boolean isSharePointFullSearchEnabled) {
        this.isSharePointFullSearchEnabled = isSharePointFullSearchEnabled;
    }

    public boolean getHasContentUpdated() {
        return hasContentUpdated;
    }

    public void setHasContentUpdated(Boolean hasContentUpdated) {
        this.hasContentUpdated = hasContentUpdated;
    }

    public boolean getHasSiteUpdated() {
        return hasSiteUpdated;
    }

    public void setHasSiteUpdated(Boolean hasSiteUpdated) {
        this.hasSiteUpdated = hasSiteUpdated;
    }

    public boolean getHasAppConfigUpdated() {
        return hasAppConfigUpdated;
    }

    public void setHasAppConfigUpdated(Boolean hasAppConfigUpdated) {
        this.hasAppConfigUpdated = hasAppConfigUpdated;
    }

    public String getGlobalSearchBaseUrl() {
        return globalSearchBaseUrl;
    }

    public void setGlobalSearchBaseUrl(String globalSearchBaseUrl) {
        this.globalSearchBaseUrl = globalSearchBaseUrl;
    }

    public boolean isMaintenanceModeEnabled() {
        return isMaintenanceModeEnabled;
    }

    /**
     * Sets only the Java field; when serialized it is written under the isMaintenanceModeOn key.
     */
    public void setMaintenanceModeEnabled(boolean localisMaintenanceModeEnabled) {
        isMaintenanceModeEnabled = localisMaintenanceModeEnabled;
    }

    /**
     * Returns the boxed value as is; unboxing a null result in a condition throws
     * NullPointerException, so callers must handle null.
     */
    public Boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    public void setLaunchpadEnabled(Boolean launchpadEnabled) {
        this.launchpadEnabled = launchpadEnabled;
    }

    /**
     * Returns Boolean despite the is-prefix, so it may be null;
     * Boolean.TRUE.equals(isFeedbackEnabled()) avoids the unboxing failure an if on it directly
     * would risk.
     */
    public Boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    public void setFeedbackEnabled(Boolean feedbackEnabled) {
        isFeedbackEnabled = feedbackEnabled;
    }

    /**
     * Same null rule as isFeedbackEnabled.
     */
    public Boolean isEmailProductResearch() {
        return emailProductResearch;
    }

    public void setEmailProductResearch(Boolean emailProductResearch) {
        this.emailProductResearch = emailProductResearch;
    }

    public boolean isFeedEnabled() {
        return isFeedEnabled;
    }

    public void setFeedEnabled(boolean localisFeedEnabled) {
        isFeedEnabled = localisFeedEnabled;
    }

    /**
     * Like getGlobalSearchProvider, this and getNativeVideoEnabled have no setter, so only
     * deserialization fills their fields; isQuestionAnswerEnabled gives false when the key is
     * absent, getNativeVideoEnabled null.
     */
    public boolean isQuestionAnswerEnabled() {
        return isQuestionAnswerEnabled;
    }

    public Boolean getNativeVideoEnabled() {
        return nativeVideoEnabled;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        // Maps null to "", so setPackageVersion(null) leaves getPackageVersion() returning ""; a
        // reply without packageVersion still leaves null, since Gson bypasses this setter.
        // setCurrentGMTTime, setPollTimeStamp and setSegmentID apply the same rule.
        this.packageVersion = packageVersion==null?"":packageVersion;
    }

    public String getCurrentGMTTime() {
        return currentGMTTime;
    }

    public void setCurrentGMTTime(String currentGMTTime) {
        this.currentGMTTime = currentGMTTime==null?"":currentGMTTime;
    }

    public String getPollTimeStamp() {
        return pollTimeStamp;
    }

    public void setPollTimeStamp(String pollTimeStamp) {
        this.pollTimeStamp = pollTimeStamp==null?"":pollTimeStamp;
    }

    public boolean isSegmentationInProgress() {
        return segmentationInProgress;
    }

    public void setSegmentationInProgress(boolean segmentationInProgress) {
        this.segmentationInProgress = segmentationInProgress;
    }

    public boolean isHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public boolean isHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getSegmentID() {
        return segmentID;
    }

    /**
     * After setSegmentID(null) the field holds "", so a null check alone no longer detects a
     * missing segment; test isEmpty() as well.
     */
    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID==null?"":segmentID;
    }

}
