/*
 * Holds one user's profile and site settings as Gson reads them from JSON or writes them to it.
 * Each field carries both @SerializedName and @Expose, so a Gson instance built to require @Expose
 * still maps every field. Gson sets fields directly by reflection, so the setters here, including
 * those that turn null into an empty string, only shape values assigned from Java code. Wrapper
 * fields (Boolean, Integer, Long, lists) stay null when a key is absent, while primitive booleans
 * fall back to false. Two int getters and five Boolean-taking setters unbox, so they need non-null
 * values.
 */
package app.api.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.EnterpriseSearch;

import java.util.List;

/**
 * Declared final, so no subclass can add fields or override accessors. It has only the implicit
 * no-argument constructor, which Gson uses when building an instance, so the field initializers
 * below run before the JSON values are applied.
 */
public final class UserProfile {
    /**
     * Color and other display strings are stored exactly as received. Nothing in this class checks
     * their format, so any text the JSON carries reaches the getters unchanged.
     */
    @SerializedName("alertBackgroundColor")
    @Expose
    private String alertBackgroundColor;

    @SerializedName("alertTextColor")
    @Expose
    private String alertTextColor;

    /**
     * Kept as a String rather than a boolean, so whatever text the JSON sends passes through
     * unparsed. Callers decide how to read values such as "true" or "false".
     */
    @SerializedName("allowFileUpload")
    @Expose
    private String allowFileUpload;

    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;

    /**
     * Gson can leave this null when the key is absent, even though setBaseUrl never stores null.
     */
    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;

    @SerializedName("department")
    @Expose
    private String department;

    /**
     * As a primitive boolean, a missing key leaves it false, so an absent key and an explicit
     * false look the same. The Boolean wrapper fields further down can tell the two apart by
     * holding null.
     */
    @SerializedName("emailProductResearch")
    @Expose
    private boolean emailProductResearch;

    @SerializedName("isExpertiseAppManagerControlled")
    @Expose
    private Boolean expertiseControlledByManager;

    /**
     * Mapped from a JSON key that does not match the field name, like the field above. It is a
     * Boolean, so null means the key was missing.
     */
    @SerializedName("isExpertiseCreateAppManagerControlled")
    @Expose
    private Boolean expertiseCreateControlledByManager;

    @SerializedName("feedMode")
    @Expose
    private String feedMode;

    @SerializedName("feedPlaceholder")
    @Expose
    private String feedPlaceholder;

    @SerializedName("harnessAPIKey")
    @Expose
    private String harnessAPIKey;

    @SerializedName("hasConnectedBoxAccount")
    @Expose
    private boolean hasConnectedBoxAccount;

    /**
     * Read from the JSON key hasConnectedAtlassianAccount, although the field and its accessors
     * say Confluence. A search of the JSON for the field name will not find it. As a Boolean, it
     * is null when the key is absent.
     */
    @SerializedName("hasConnectedAtlassianAccount")
    @Expose
    private Boolean hasConnectedConfluenceAccount;

    @SerializedName("hasConnectedDropboxAccount")
    @Expose
    private boolean hasConnectedDropboxAccount;

    @SerializedName("hasConnectedGoogleDriveAccount")
    @Expose
    private boolean hasConnectedGoogleDriveAccount;

    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    private boolean hasConnectedLinkedInAccount;

    @SerializedName("hasConnectedOneDriveAccount")
    @Expose
    private boolean hasConnectedOneDriveAccount;

    @SerializedName("hasConnectedSharePointAccount")
    @Expose
    private boolean hasConnectedSharePointAccount;

    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    private boolean hasConnectedTwitterAccount;

    @SerializedName("headerBackgroundColor")
    @Expose
    private String headerBackgroundColor;

    @SerializedName("headerPreset")
    @Expose
    private String headerPreset;

    /**
     * This field is read by two getters, getAppManager and isAppManager. It is written by two
     * setAppManager overloads, one for boolean and one for Boolean.
     */
    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;

    @SerializedName("isAutomatedTranslationEnabled")
    @Expose
    private boolean isAutomatedTranslationEnabled;

    @SerializedName("isCRMEnabled")
    @Expose
    private boolean isCRMEnabled;

    @SerializedName("isEmployeeAdvocacyEnabled")
    @Expose
    private boolean isEmployeeAdvocacyEnabled;

    /**
     * Shared by getFeedEnabled and getIsFeedEnabled, and written by both setFeedEnabled and
     * setIsFeedEnabled.
     */
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;

    @SerializedName("isFeedbackEnabled")
    @Expose
    private boolean isFeedbackEnabled;

    /**
     * The JSON key isMaintenanceModeOn maps onto a field and accessors that say Enabled.
     */
    @SerializedName("isMaintenanceModeOn")
    @Expose
    private boolean isMaintenanceModeEnabled;

    @SerializedName("isSegmentsEnabled")
    @Expose
    private boolean isSegmentsEnabled;

    @SerializedName("isSharePointFullSearchEnabled")
    @Expose
    private boolean isSharePointFullSearchEnabled;

    @SerializedName("isSiteMemberFollowersEnabled")
    @Expose
    private boolean isSiteMemberFollowersEnabled;

    @SerializedName("isSysAdmin")
    @Expose
    private boolean isSysAdmin;

    @SerializedName("isUnlistedManager")
    @Expose
    private boolean isUnlistedManager;

    @SerializedName("languageLocaleKey")
    @Expose
    private String languageLocaleKey;

    @SerializedName("launchpadEnabled")
    @Expose
    private boolean launchpadEnabled;

    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;

    @SerializedName("mediumPhotoUrl")
    @Expose
    private String mediumPhotoUrl;

    /**
     * The explicit false matches the primitive default. It is what remains whenever the JSON omits
     * the key, because construction runs this initializer before Gson applies the JSON values.
     */
    @SerializedName("mobileAppAdditionalSecurityEnabled")
    @Expose
    private boolean mobileAppAdditionalSecurityEnabled = false;

    @SerializedName("nativeVideoEnabled")
    @Expose
    private boolean nativeVideoEnabled;

    /**
     * Integer so a missing count can stay null. getNotificationCount returns int and throws
     * NullPointerException while this is null.
     */
    @SerializedName("notificationCount")
    @Expose
    private Integer notificationCount;

    @SerializedName("notificationRefreshInterval")
    @Expose
    private Integer notificationRefreshInterval;

    @SerializedName("packageVersion")
    @Expose
    private String packageVersion;

    /**
     * Same null rule as notificationCount: getPeopleCount unboxes it and throws
     * NullPointerException while it is null.
     */
    @SerializedName("peopleCount")
    @Expose
    private Integer peopleCount;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("primaryColor")
    @Expose
    private String primaryColor;

    @SerializedName("releaseVersion")
    @Expose
    private String releaseVersion;

    @SerializedName("segmentAttributeValue")
    @Expose
    private String segmentAttributeValue;

    @SerializedName("segmentColumnName")
    @Expose
    private String segmentColumnName;

    @SerializedName("segmentID")
    @Expose
    private String segmentID;

    @SerializedName("segmentName")
    @Expose
    private String segmentName;

    @SerializedName("segmentationInProgress")
    @Expose
    private boolean segmentationInProgress;

    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    @SerializedName("size")
    @Expose
    private Integer size;

    @SerializedName("socialCampaignsFacebookAppId")
    @Expose
    private String socialCampaignsFacebookAppId;

    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * A Long wrapper, so it is null when the key is absent. getUserTimeZone returns it without
     * unboxing.
     */
    @SerializedName("userTimeZone")
    @Expose
    private Long userTimeZone;

    @SerializedName("userTimeZoneName")
    @Expose
    private String userTimeZoneName;

    @SerializedName("userTimezoneIso")
    @Expose
    private String userTimezoneIso;

    /**
     * The explicit null equals the default. A single entry and a list of entries are kept in two
     * separate fields, and nothing in this class keeps them in step.
     */
    @SerializedName("enterpriseSearch")
    @Expose
    private EnterpriseSearch enterpriseSearch = null;

    @SerializedName("enterpriseSearchList")
    @Expose
    private List<EnterpriseSearch> enterpriseSearchList = null;

    /**
     * Primitive overload. A call with a boolean argument binds here without boxing, and it writes
     * the same field as setAppManager(Boolean).
     */
    public void setAppManager(boolean appManager) {
        this.isAppManager = appManager;
    }

    public void setBaseUrl(String baseUrl) {
        // Null becomes an empty string, so getBaseUrl is non-null after this setter runs. A value
        // placed by Gson skips this step and can still be null.
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        // Applies the same null-to-empty rule as setBaseUrl. For example, setMediumPhotoUrl(null)
        // leaves getMediumPhotoUrl returning "".
        this.mediumPhotoUrl = mediumPhotoUrl == null ? "" : mediumPhotoUrl;
    }

    /**
     * Integer overload. It accepts null, which makes getNotificationCount throw until a non-null
     * value is set. An Integer argument picks this overload and an int argument picks the int one.
     */
    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setPackageVersion(String packageVersion) {
        // Null is stored as an empty string. Any other value, including "", is kept as given.
        this.packageVersion = packageVersion == null ? "" : packageVersion;
    }

    /**
     * Accepts null, after which getPeopleCount throws NullPointerException until a non-null value
     * arrives.
     */
    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setPeopleId(String peopleId) {
        // Maps null to "", so this setter never stores null. A JSON null read by Gson can still
        // leave the field null.
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor == null ? "" : primaryColor;
    }

    public void setSegmentID(String segmentID) {
        // Maps null to "" before storing, as setPeopleId does.
        this.segmentID = segmentID == null ? "" : segmentID;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId == null ? "" : sfUserId;
    }

    /**
     * Primitive overload that writes the same field as setSysAdmin(Boolean).
     */
    public void setSysAdmin(boolean sysAdmin) {
        this.isSysAdmin = sysAdmin;
    }

    public void setUnlistedManager(boolean unlistedManager) {
        this.isUnlistedManager = unlistedManager;
    }

    public void setUserName(String userName) {
        // Maps null to "" before storing. Gson-set values skip this rule.
        this.userName = userName == null ? "" : userName;
    }

    public void setAppManager(Boolean appManager) {
        // Auto-unboxes into the primitive field, so a null argument throws NullPointerException. A
        // literal null argument resolves to this overload, because boolean cannot take null.
        isAppManager = appManager;
    }

    public void setNotificationCount(int notificationCount) {
        // Boxes the int into the Integer field, so getNotificationCount cannot throw after this
        // call.
        this.notificationCount = notificationCount;
    }

    public void setPeopleCount(int peopleCount) {
        // Boxes into the Integer field. For example, setPeopleCount(0) stores 0, and
        // getPeopleCount then returns 0 instead of throwing.
        this.peopleCount = peopleCount;
    }

    public void setSysAdmin(Boolean sysAdmin) {
        // Unboxing throws NullPointerException on a null argument, as in setAppManager(Boolean).
        isSysAdmin = sysAdmin;
    }

    public void setUnlistedManager(Boolean unlistedManager) {
        // Unboxing throws NullPointerException on a null argument, as in setAppManager(Boolean).
        isUnlistedManager = unlistedManager;
    }

    /**
     * @return The alertBackgroundColor
     */
    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    /**
     * @return The alertTextColor
     */
    public String getAlertTextColor() {
        return alertTextColor;
    }

    /**
     * @return The allowFileUpload
     */
    public String getAllowFileUpload() {
        return allowFileUpload;
    }

    /**
     * @return The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return The baseUrl
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @return The department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * @return The emailProductResearch
     */
    public boolean isEmailProductResearch() {
        return emailProductResearch;
    }

    /**
     * @return The expertiseControlledByManager
     */
    public Boolean getExpertiseControlledByManager() {
        // May return null when the key was absent. A caller that tests this in an if statement
        // must check for null first, or the unboxing throws.
        return expertiseControlledByManager;
    }

    /**
     * @return The expertiseCreateControlledByManager
     */
    public Boolean getExpertiseCreateControlledByManager() {
        // Can be null, with the same unboxing caution as getExpertiseControlledByManager.
        return expertiseCreateControlledByManager;
    }

    /**
     * @return The feedMode
     */
    public String getFeedMode() {
        return feedMode;
    }

    /**
     * @return The feedPlaceholder
     */
    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    /**
     * @return The harnessAPIKey
     */
    public String getHarnessAPIKey() {
        return harnessAPIKey;
    }

    /**
     * @return The hasConnectedBoxAccount
     */
    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    /**
     * @return The hasConnectedConfluenceAccount
     */
    public Boolean getHasConnectedConfluenceAccount() {
        // Null means the JSON carried no hasConnectedAtlassianAccount key. A false value means the
        // key was present and false.
        return hasConnectedConfluenceAccount;
    }

    /**
     * @return The hasConnectedDropboxAccount
     */
    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    /**
     * @return The hasConnectedGoogleDriveAccount
     */
    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    /**
     * @return The hasConnectedLinkedInAccount
     */
    public boolean isHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    /**
     * @return The hasConnectedOneDriveAccount
     */
    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    /**
     * @return The hasConnectedSharePointAccount
     */
    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    /**
     * @return The hasConnectedTwitterAccount
     */
    public boolean isHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    /**
     * @return The headerBackgroundColor
     */
    public String getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    /**
     * @return The headerPreset
     */
    public String getHeaderPreset() {
        return headerPreset;
    }

    /**
     * @return The isAppManager
     */
    public boolean getAppManager() {
        // Returns the same field as isAppManager, so both names always give the same result.
        return isAppManager;
    }

    /**
     * @return The isAppManager
     */
    public boolean isAppManager() {
        return isAppManager;
    }

    /**
     * @return The isAutomatedTranslationEnabled
     */
    public boolean isAutomatedTranslationEnabled() {
        return isAutomatedTranslationEnabled;
    }

    /**
     * @return The isCRMEnabled
     */
    public boolean isCRMEnabled() {
        return isCRMEnabled;
    }

    /**
     * @return The isEmployeeAdvocacyEnabled
     */
    public boolean isEmployeeAdvocacyEnabled() {
        return isEmployeeAdvocacyEnabled;
    }

    /**
     * @return The isFeedEnabled
     */
    public boolean getFeedEnabled() {
        // Reads the same field as getIsFeedEnabled. Setting it through either setter changes what
        // both getters return.
        return isFeedEnabled;
    }

    /**
     * @return The isFeedEnabled
     */
    public boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    /**
     * @return The isFeedbackEnabled
     */
    public boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    /**
     * @return The isMaintenanceModeEnabled
     */
    public boolean isMaintenanceModeEnabled() {
        return isMaintenanceModeEnabled;
    }

    /**
     * @return The isSegmentsEnabled
     */
    public boolean isSegmentsEnabled() {
        return isSegmentsEnabled;
    }

    /**
     * @return The isSharePointFullSearchEnabled
     */
    public boolean isSharePointFullSearchEnabled() {
        return isSharePointFullSearchEnabled;
    }

    /**
     * @return The isSiteMemberFollowersEnabled
     */
    public boolean isSiteMemberFollowersEnabled() {
        return isSiteMemberFollowersEnabled;
    }

    /**
     * @return The isSysAdmin
     */
    public boolean getSysAdmin() {
        // Returns the same value as isSysAdmin.
        return isSysAdmin;
    }

    /**
     * @return The isSysAdmin
     */
    public boolean isSysAdmin() {
        return isSysAdmin;
    }

    /**
     * @return The isUnlistedManager
     */
    public boolean getUnlistedManager() {
        // Returns the same value as isUnlistedManager.
        return isUnlistedManager;
    }

    /**
     * @return The isUnlistedManager
     */
    public boolean isUnlistedManager() {
        return isUnlistedManager;
    }

    /**
     * @return The languageLocaleKey
     */
    public String getLanguageLocaleKey() {
        return languageLocaleKey;
    }

    /**
     * @return The launchpadEnabled
     */
    public boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    /**
     * @return The logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @return The mediumPhotoUrl
     */
    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    /**
     * @return mobile app security
     */
    public boolean isMobileAppAdditionalSecurityEnabled() {
        return mobileAppAdditionalSecurityEnabled;
    }

    /**
     * @return The nativeVideoEnabled
     */
    public boolean isNativeVideoEnabled() {
        return nativeVideoEnabled;
    }

    /**
     * @return The notificationCount
     */
    public int getNotificationCount() {
        // Unboxes the Integer field, so it throws NullPointerException when no count was set or
        // the JSON lacked the key.
        return notificationCount;
    }

    /**
     * @return The notificationRefreshInterval
     */
    public Integer getNotificationRefreshInterval() {
        // Returned as Integer, so unlike getNotificationCount it passes null through without
        // throwing.
        return notificationRefreshInterval;
    }

    /**
     * @return The packageVersion
     */
    public String getPackageVersion() {
        return packageVersion;
    }

    /**
     * @return The peopleCount
     */
    public int getPeopleCount() {
        // Unboxes the Integer field, so it throws NullPointerException while peopleCount is null.
        return peopleCount;
    }

    /**
     * @return The peopleId
     */
    public String getPeopleId() {
        // Can still be null if Gson supplied the value, because only setPeopleId maps null to "".
        return peopleId;
    }

    /**
     * @return The primaryColor
     */
    public String getPrimaryColor() {
        return primaryColor;
    }

    /**
     * @return The releaseVersion
     */
    public String getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * @return The segmentAttributeValue
     */
    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    /**
     * @return The segmentColumnName
     */
    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    /**
     * @return The segmentID
     */
    public String getSegmentID() {
        // Non-null only when the last write came through setSegmentID. A Gson-read null passes
        // through here.
        return segmentID;
    }

    /**
     * @return The segmentName
     */
    public String getSegmentName() {
        return segmentName;
    }

    /**
     * @return The segmentationInProgress
     */
    public boolean isSegmentationInProgress() {
        return segmentationInProgress;
    }

    /**
     * @return The sfUserId
     */
    public String getSfUserId() {
        // Null is possible after JSON reading, even though setSfUserId stores "" instead of null.
        return sfUserId;
    }

    /**
     * @return The size
     */
    public Integer getSize() {
        // Returned as Integer, so null is passed through when the key was absent.
        return size;
    }

    /**
     * @return The socialCampaignsFacebookAppId
     */
    public String getSocialCampaignsFacebookAppId() {
        return socialCampaignsFacebookAppId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        // Null is possible after JSON reading, even though setUserName stores "" instead of null.
        return userName;
    }

    /**
     * @return The userTimeZone
     */
    public Long getUserTimeZone() {
        return userTimeZone;
    }

    /**
     * @return The userTimeZoneName
     */
    public String getUserTimeZoneName() {
        return userTimeZoneName;
    }

    /**
     * @return The userTimezoneIso
     */
    public String getUserTimezoneIso() {
        return userTimezoneIso;
    }

    /**
     * @param alertBackgroundColor The alertBackgroundColor
     */
    public void setAlertBackgroundColor(String alertBackgroundColor) {
        // Stores the argument as given, null included, unlike the null-to-empty setters above.
        this.alertBackgroundColor = alertBackgroundColor;
    }

    /**
     * @param alertTextColor The alertTextColor
     */
    public void setAlertTextColor(String alertTextColor) {
        this.alertTextColor = alertTextColor;
    }

    /**
     * @param allowFileUpload The allowFileUpload
     */
    public void setAllowFileUpload(String allowFileUpload) {
        // Stores the text unparsed, null included.
        this.allowFileUpload = allowFileUpload;
    }

    /**
     * @param backgroundColor The backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @param department The department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * @param expertiseControlledByManager The expertiseControlledByManager
     */
    public void setExpertiseControlledByManager(Boolean expertiseControlledByManager) {
        // Accepts null, which getExpertiseControlledByManager then returns.
        this.expertiseControlledByManager = expertiseControlledByManager;
    }

    /**
     * @param expertiseCreateControlledByManager The expertiseCreateControlledByManager
     */
    public void setExpertiseCreateControlledByManager(Boolean expertiseCreateControlledByManager) {
        this.expertiseCreateControlledByManager = expertiseCreateControlledByManager;
    }

    /**
     * @param feedMode The feedMode
     */
    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    /**
     * @param feedPlaceholder The feedPlaceholder
     */
    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    /**
     * @param harnessAPIKey The harnessAPIKey
     */
    public void setHarnessAPIKey(String harnessAPIKey) {
        this.harnessAPIKey = harnessAPIKey;
    }

    /**
     * @param hasConnectedBoxAccount The hasConnectedBoxAccount
     */
    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    /**
     * @param hasConnectedConfluenceAccount The hasConnectedConfluenceAccount
     */
    public void setHasConnectedConfluenceAccount(Boolean hasConnectedConfluenceAccount) {
        // Accepts null, so callers can restore the state of an absent key.
        this.hasConnectedConfluenceAccount = hasConnectedConfluenceAccount;
    }

    /**
     * @param hasConnectedDropboxAccount The hasConnectedDropboxAccount
     */
    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    /**
     * @param hasConnectedGoogleDriveAccount The hasConnectedGoogleDriveAccount
     */
    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    /**
     * @param hasConnectedLinkedInAccount The hasConnectedLinkedInAccount
     */
    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    /**
     * @param hasConnectedOneDriveAccount The hasConnectedOneDriveAccount
     */
    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    /**
     * @param hasConnectedSharePointAccount The hasConnectedSharePointAccount
     */
    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    /**
     * @param hasConnectedTwitterAccount The hasConnectedTwitterAccount
     */
    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    /**
     * @param headerBackgroundColor The headerBackgroundColor
     */
    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    /**
     * @param headerPreset The headerPreset
     */
    public void setHeaderPreset(String headerPreset) {
        this.headerPreset = headerPreset;
    }

    /**
     * @param isAutomatedTranslationEnabled The isAutomatedTranslationEnabled
     */
    public void setAutomatedTranslationEnabled(boolean isAutomatedTranslationEnabled) {
        // Writes the field that isAutomatedTranslationEnabled reads.
        this.isAutomatedTranslationEnabled = isAutomatedTranslationEnabled;
    }

    /**
     * @param isCRMEnabled The isCRMEnabled
     */
    public void setCRMEnabled(boolean isCRMEnabled) {
        this.isCRMEnabled = isCRMEnabled;
    }

    /**
     * @param isEmployeeAdvocacyEnabled The isEmployeeAdvocacyEnabled
     */
    public void setEmployeeAdvocacyEnabled(boolean isEmployeeAdvocacyEnabled) {
        this.isEmployeeAdvocacyEnabled = isEmployeeAdvocacyEnabled;
    }

    /**
     * @param isFeedEnabled The isFeedEnabled
     */
    public void setFeedEnabled(Boolean isFeedEnabled) {
        // The parameter is Boolean but the field is a primitive, so a null argument throws
        // NullPointerException on unboxing.
        this.isFeedEnabled = isFeedEnabled;
    }

    /**
     * @param isFeedEnabled The isFeedEnabled
     */
    public void setIsFeedEnabled(Boolean isFeedEnabled) {
        // Has the same effect as setFeedEnabled, because both names write the one field.
        this.isFeedEnabled = isFeedEnabled;
    }

    /**
     * @param isMaintenanceModeEnabled The isMaintenanceModeEnabled
     */
    public void setMaintenanceModeEnabled(boolean isMaintenanceModeEnabled) {
        // Writes the field that the JSON key isMaintenanceModeOn maps to.
        this.isMaintenanceModeEnabled = isMaintenanceModeEnabled;
    }

    /**
     * @param isSegmentsEnabled The isSegmentsEnabled
     */
    public void setSegmentsEnabled(boolean isSegmentsEnabled) {
        this.isSegmentsEnabled = isSegmentsEnabled;
    }

    /**
     * @param isSharePointFullSearchEnabled The isSharePointFullSearchEnabled
     */
    public void setSharePointFullSearchEnabled(boolean isSharePointFullSearchEnabled) {
        this.isSharePointFullSearchEnabled = isSharePointFullSearchEnabled;
    }

    /**
     * @param isSiteMemberFollowersEnabled The isSiteMemberFollowersEnabled
     */
    public void setSiteMemberFollowersEnabled(boolean isSiteMemberFollowersEnabled) {
        this.isSiteMemberFollowersEnabled = isSiteMemberFollowersEnabled;
    }

    /**
     * @param languageLocaleKey The languageLocaleKey
     */
    public void setLanguageLocaleKey(String languageLocaleKey) {
        this.languageLocaleKey = languageLocaleKey;
    }

    /**
     * @param launchpadEnabled The launchpadEnabled
     */
    public void setLaunchpadEnabled(boolean launchpadEnabled) {
        // Writes the primitive directly, with no null case to handle.
        this.launchpadEnabled = launchpadEnabled;
    }

    /**
     * @param logoUrl The logoUrl
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * @param notificationRefreshInterval The notificationRefreshInterval
     */
    public void setNotificationRefreshInterval(Integer notificationRefreshInterval) {
        // Accepts null, and getNotificationRefreshInterval returns it unchanged.
        this.notificationRefreshInterval = notificationRefreshInterval;
    }

    /**
    * @param mobileAppAdditionalSecurityEnabled security
    */
    public void setMobileAppAdditionalSecurityEnabled(boolean mobileAppAdditionalSecurityEnabled) {
        // Replaces the false initializer. Passing false is the same as never calling this setter.
        this.mobileAppAdditionalSecurityEnabled = mobileAppAdditionalSecurityEnabled;
    }

    /**
     * @param releaseVersion The releaseVersion
     */
    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    /**
     * @param segmentAttributeValue The segmentAttributeValue
     */
    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    /**
     * @param segmentColumnName The segmentColumnName
     */
    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    /**
     * @param segmentName The segmentName
     */
    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    /**
     * @param segmentationInProgress The segmentationInProgress
     */
    public void setSegmentationInProgress(boolean segmentationInProgress) {
        this.segmentationInProgress = segmentationInProgress;
    }

    /**
     * @param size The size
     */
    public void setSize(Integer size) {
        // Accepts null, and getSize returns it unchanged.
        this.size = size;
    }

    /**
     * @param socialCampaignsFacebookAppId The socialCampaignsFacebookAppId
     */
    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    /**
     * @param userTimeZone The userTimeZone
     */
    public void setUserTimeZone(Long userTimeZone) {
        // Accepts null, and getUserTimeZone returns it without unboxing.
        this.userTimeZone = userTimeZone;
    }

    /**
     * @param userTimeZoneName The userTimeZoneName
     */
    public void setUserTimeZoneName(String userTimeZoneName) {
        this.userTimeZoneName = userTimeZoneName;
    }

    /**
     * @param userTimezoneIso The userTimezoneIso
     */
    public void setUserTimezoneIso(String userTimezoneIso) {
        this.userTimezoneIso = userTimezoneIso;
    }

    public List<EnterpriseSearch> getEnterpriseSearchList() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // profile's list too. It is null when the JSON had no enterpriseSearchList.
        return enterpriseSearchList;
    }

    public void setEnterpriseSearchList(List<EnterpriseSearch> enterpriseSearchList) {
        // Keeps the caller's list reference, so later changes made by the caller show through
        // getEnterpriseSearchList.
        this.enterpriseSearchList = enterpriseSearchList;
    }

    public EnterpriseSearch getEnterpriseSearch() {
        // Independent of getEnterpriseSearchList. It is null unless the JSON or
        // setEnterpriseSearch supplied a value.
        return enterpriseSearch;
    }

    public void setEnterpriseSearch(EnterpriseSearch enterpriseSearch) {
        // Replaces only the single entry. enterpriseSearchList is left as it was.
        this.enterpriseSearch = enterpriseSearch;
    }
}
