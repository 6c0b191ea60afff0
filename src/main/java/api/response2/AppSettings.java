/*
 * Holds application-wide settings as a Gson-mapped data object: each annotated field binds to the
 * JSON key named in its @SerializedName, and @Expose marks it for inclusion when Gson is set to
 * honour that annotation. Gson reads and writes the fields directly through reflection, so the
 * getters and setters affect only Java callers and may differ from what Gson sees. Primitive
 * fields fall back to false or 0 when a key is absent, while boxed Boolean, Long, String and List
 * fields stay null, so callers must tell those cases apart. Beyond plain pass-through, the two
 * carousel getters turn null into true and store it, and the app name and primary colour setters
 * ignore null.
 */
package api.response2;

import app.api.model4.CustomPeopleFilter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.EnterpriseSearch;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-arg constructor runs the field initializers before
 * Gson fills in whatever keys are present.
 */
public final class AppSettings {

    /**
     * As a primitive int, a payload without "defaultPageSize" leaves this at 0, and 0 cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("defaultPageSize")
    @Expose
    private int defaultPageSize;

    /**
     * The three time zone fields map to keys whose casing differs ("Timezone" here, "TimeZone" in
     * the next two). Gson matches keys case-sensitively, so each annotation must keep its exact
     * spelling.
     */
    @SerializedName("userTimezoneIso")
    @Expose
    private String userTimezoneIso;

    @SerializedName("userTimeZoneName")
    @Expose
    private String userTimeZoneName;

    /**
     * Boxed Long, so an absent or JSON-null "userTimeZone" stays null rather than 0; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("userTimeZone")
    @Expose
    private Long userTimeZone;

    /**
     * Primitive boolean flags like this one become false when their key is missing. A missing key
     * and an explicit false therefore look the same.
     */
    @SerializedName("isSiteMemberFollowersEnabled")
    @Expose
    private boolean isSiteMemberFollowersEnabled;

    @SerializedName("isOrgChartEnabled")
    @Expose
    private boolean isOrgChartEnabled;

    @SerializedName("isQuestionEnabledForContent")
    @Expose
    private boolean isQuestionEnabledForContent;

    @SerializedName("isQuestionAnswerEnabled")
    @Expose
    private boolean isQuestionAnswerEnabled;

    @SerializedName("harnessAPIKey")
    @Expose
    private String harnessAPIKey;

    @SerializedName("listenerSuiteAPIURL")
    @Expose
    private String listenerSuiteAPIURL;

    /**
     * Boxed Boolean flags from here on stay null when the key is absent, giving three states
     * (true, false, unset). Using the getter result directly in an if unboxes it and throws
     * NullPointerException on null.
     */
    @SerializedName("isContentModerationEnabled")
    @Expose
    private Boolean isContentModerationEnabled;

    @SerializedName("isFeedbackEnabled")
    @Expose
    private Boolean isFeedbackEnabled;

    @SerializedName("isNewEditorEnabled")
    @Expose
    private Boolean isNewEditorEnabled;

    @SerializedName("emailProductResearch")
    @Expose
    private Boolean emailProductResearch;

    @SerializedName("siteCarouselEnabled")
    @Expose
    private Boolean SiteCarouselEnabled;

    @SerializedName("homeCarouselEnabled")
    @Expose
    private Boolean HomeCarouselEnabled;

    @SerializedName("siteMentionEnabled")
    @Expose
    private Boolean siteMentionEnabled;

    @SerializedName("nativeVideoEnabled")
    @Expose
    private Boolean nativeVideoEnabled;

    /**
     * Typed as String, not boolean, so any value the payload sends is kept verbatim and callers
     * must interpret it themselves.
     */
    @SerializedName("allowFileUpload")
    @Expose
    private String allowFileUpload;

    @SerializedName("appName")
    @Expose
    private String appName;

    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;

    @SerializedName("primaryColor")
    @Expose
    private String primaryColor;

    @SerializedName("primaryDarkModeColor")
    @Expose
    private String primaryDarkModeColor;

    @SerializedName("headerPreset")
    @Expose
    private String headerPreset;

    @SerializedName("headerBackgroundColor")
    @Expose
    private String headerBackgroundColor;
    private String backgroundColor;

    @SerializedName("alertBackgroundColor")
    @Expose
    private String alertBackgroundColor;

    @SerializedName("alertTextColor")
    @Expose
    private String alertTextColor;

    @SerializedName("isFeedOn")
    @Expose
    private boolean isFeedOn;

    @SerializedName("isBlogOn")
    @Expose
    private boolean isBlogOn;

    @SerializedName("isFileOn")
    @Expose
    private boolean isFileOn;

    @SerializedName("isEventOn")
    @Expose
    private boolean isEventOn;

    @SerializedName("isAlbumOn")
    @Expose
    private boolean isAlbumOn;

    @SerializedName("isPageOn")
    @Expose
    private boolean isPageOn;

    /**
     * The explicit null initializer matches the default. A payload without "addOns" leaves a null
     * list rather than an empty one, so callers must null-check before iterating.
     */
    @SerializedName("addOns")
    @Expose
    private List<String> addOns = null;

    /**
     * Holds one search configuration, while the field below holds a list of the same type. Both
     * default to null and are set independently.
     */
    @SerializedName("enterpriseSearch")
    @Expose
    private EnterpriseSearch enterpriseSearch = null;

    @SerializedName("enterpriseSearchList")
    @Expose
    private List<EnterpriseSearch> enterpriseSearchList = null;

    @SerializedName("socialCampaignsFacebookAppId")
    @Expose
    private String socialCampaignsFacebookAppId;

    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    private boolean hasConnectedTwitterAccount;

    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    private boolean hasConnectedLinkedInAccount;

    @SerializedName("isAboutMeDisplayOn")
    @Expose
    private boolean isAboutMeDisplayOn;

    @SerializedName("isTitleDisplayOn")
    @Expose
    private boolean isTitleDisplayOn;

    @SerializedName("isFirstNameDisplayOn")
    @Expose
    private boolean isFirstNameDisplayOn;

    @SerializedName("isLastNameDisplayOn")
    @Expose
    private boolean isLastNameDisplayOn;

    @SerializedName("peopleCategorySingular")
    @Expose
    private String peopleCategorySingular;

    @SerializedName("peopleCategoryPlural")
    @Expose
    private String peopleCategoryPlural;

    @SerializedName("isMobileDisplayOn")
    @Expose
    private boolean isMobileDisplayOn;

    @SerializedName("isManagerDisplayOn")
    @Expose
    private boolean isManagerDisplayOn;

    @SerializedName("isDepartmentDisplayOn")
    @Expose
    private boolean isDepartmentDisplayOn;

    @SerializedName("isBirthDateDisplayOn")
    @Expose
    private boolean isBirthDateDisplayOn;

    @SerializedName("isJoiningDateDisplayOn")
    @Expose
    private boolean isJoiningDateDisplayOn;

    @SerializedName("isPhoneDisplayOn")
    @Expose
    private boolean isPhoneDisplayOn;

    @SerializedName("isExtensionDisplayOn")
    @Expose
    private boolean isExtensionDisplayOn;

    @SerializedName("isTimeZoneDisplayOn")
    @Expose
    private boolean isTimeZoneDisplayOn;

    @SerializedName("isCategoryDisplayOn")
    @Expose
    private boolean isCategoryDisplayOn;

    @SerializedName("isCityDisplayOn")
    @Expose
    private boolean isCityDisplayOn;

    @SerializedName("isStateDisplayOn")
    @Expose
    private boolean isStateDisplayOn;

    @SerializedName("isCountryDisplayOn")
    @Expose
    private boolean isCountryDisplayOn;

    @SerializedName("isStreetDisplayOn")
    @Expose
    private boolean isStreetDisplayOn;

    @SerializedName("isEmployeeAdvocacyEnabled")
    @Expose
    private boolean isEmployeeAdvocacyEnabled;

    /**
     * The key keeps the spelling "isAboutEditible". Correcting it in the annotation would stop
     * matching payloads that use this spelling.
     */
    @SerializedName("isAboutEditible")
    @Expose
    private boolean isAboutEditible;

    /**
     * The JSON key spells "Microservice" with a lower-case s while the field and its accessors use
     * "MicroService". The annotation value is what must match the payload.
     */
    @SerializedName("zeusMicroserviceUrl")
    @Expose
    private String zeusMicroServiceUrl;

    @SerializedName("isAutomatedTranslationEnabled")
    @Expose
    private Boolean isAutomatedTranslationEnabled;

    @SerializedName("releaseVersion")
    @Expose
    private String releaseVersion;

    @SerializedName("segmentName")
    @Expose
    private String segmentName;

    @SerializedName("segmentColumnName")
    @Expose
    private String segmentColumnName;

    @SerializedName("segmentAttributeValue")
    @Expose
    private String segmentAttributeValue;

    @SerializedName("hireDate")
    @Expose
    private String hireDate;

    @SerializedName("isOnboardingContentExist")
    @Expose
    private boolean isOnboardingContentExist;

    @SerializedName("microserviceUrl")
    @Expose
    private String microserviceUrl;

    @SerializedName("globalSearchBaseUrl")
    @Expose
    private String globalSearchBaseUrl;

    @SerializedName("globalSearchProvider")
    @Expose
    private String globalSearchProvider;

    @SerializedName("peopleCustomFieldList")
    @Expose
    private List<CustomPeopleFilter> peopleCustomFieldList;

    /**
     * The JSON key "isExpertiseAppManagerControlled" differs entirely from the field name.
     * Searching the code by key will not find the accessors, which follow the field name.
     */
    @SerializedName("isExpertiseAppManagerControlled")
    @Expose
    private Boolean expertiseControlledByManager;

    @SerializedName("isExpertiseCreateAppManagerControlled")
    @Expose
    private Boolean expertiseCreateControlledByManager;

    @SerializedName("feedMode")
    @Expose
    private String feedMode;

    @SerializedName("feedPlaceholder")
    @Expose
    private String feedPlaceholder;

    /**
     * Explicit false initializer, the same value a primitive gets anyway. It also holds when the
     * key is missing, because the no-arg constructor runs before Gson fills fields.
     */
    @SerializedName("mobileAppAdditionalSecurityEnabled")
    @Expose
    private boolean mobileAppAdditionalSecurityEnabled = false;

    @SerializedName("launchpadEnabled")
    @Expose
    private Boolean launchpadEnabled;

    /**
     * Stored as a primitive even though its setter accepts a Boolean. A missing key yields false,
     * and the setter unboxes its argument.
     */
    @SerializedName("isOnboardingEnabled")
    @Expose
    private boolean isOnboardingEnabled;

    /**
     * Returns the stored list reference itself, so changes made through the result change this
     * object's state, and the result may be null.
     */
    public List<String> getAddOns() {
        return addOns;
    }

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public String getAlertTextColor() {
        return alertTextColor;
    }

    public String getAllowFileUpload() {
        return allowFileUpload;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The accessor drops the "is" prefix of the field and returns the boxed value, which may be
     * null when the key was absent.
     */
    public Boolean getAutomatedTranslationEnabled() {
        return isAutomatedTranslationEnabled;
    }

    public int getDefaultPageSize() {
        return defaultPageSize;
    }

    public EnterpriseSearch getEnterpriseSearch() {
        return enterpriseSearch;
    }

    public List<EnterpriseSearch> getEnterpriseSearchList() {
        return enterpriseSearchList;
    }

    /**
     * May return null when "isExpertiseAppManagerControlled" was not in the payload.
     */
    public Boolean getExpertiseControlledByManager() {
        return expertiseControlledByManager;
    }

    public Boolean getExpertiseCreateControlledByManager() {
        return expertiseCreateControlledByManager;
    }

    public String getFeedMode() {
        return feedMode;
    }

    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    public String getGlobalSearchBaseUrl() {
        return globalSearchBaseUrl;
    }

    public String getGlobalSearchProvider() {
        return globalSearchProvider;
    }

    public String getHarnessAPIKey() {
        return harnessAPIKey;
    }

    public String getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public String getHeaderPreset() {
        return headerPreset;
    }

    public String getHireDate() {
        return hireDate;
    }

    /**
     * Returns the boxed field, which is null until a payload or setIsContentModerationEnabled
     * supplies a value.
     */
    public Boolean getIsContentModerationEnabled() {
        return isContentModerationEnabled;
    }

    public Boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    public String getListenerSuiteAPIURL() {
        return listenerSuiteAPIURL;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMicroserviceUrl() {
        return microserviceUrl;
    }

    public Boolean getNativeVideoEnabled() {
        return nativeVideoEnabled;
    }

    public Boolean getNewEditorEnabled() {
        return isNewEditorEnabled;
    }

    /**
     * Uses a "get" prefix for a primitive boolean, so bean tools that look for "is" accessors may
     * derive a different property name than for the other flags.
     */
    public boolean getOnboardingContentExist() {
        return isOnboardingContentExist;
    }

    public boolean getOnboardingEnabled() {
        return isOnboardingEnabled;
    }

    public String getPeopleCategoryPlural() {
        return peopleCategoryPlural;
    }

    public String getPeopleCategorySingular() {
        return peopleCategorySingular;
    }

    public List<CustomPeopleFilter> getPeopleCustomFieldList() {
        return peopleCustomFieldList;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getPrimaryDarkModeColor() {
        return primaryDarkModeColor;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Boolean getSiteMentionEnabled() {
        return siteMentionEnabled;
    }

    public String getSocialCampaignsFacebookAppId() {
        return socialCampaignsFacebookAppId;
    }

    public Long getUserTimeZone() {
        return userTimeZone;
    }

    public String getUserTimeZoneName() {
        return userTimeZoneName;
    }

    public String getUserTimezoneIso() {
        return userTimezoneIso;
    }

    public String getZeusMicroServiceUrl() {
        return zeusMicroServiceUrl;
    }

    public boolean isAboutEditible() {
        return isAboutEditible;
    }

    public boolean isAboutMeDisplayOn() {
        return isAboutMeDisplayOn;
    }

    public boolean isAlbumOn() {
        return isAlbumOn;
    }

    public boolean isBirthDateDisplayOn() {
        return isBirthDateDisplayOn;
    }

    public boolean isBlogOn() {
        return isBlogOn;
    }

    public boolean isCategoryDisplayOn() {
        return isCategoryDisplayOn;
    }

    public boolean isCityDisplayOn() {
        return isCityDisplayOn;
    }

    public boolean isCountryDisplayOn() {
        return isCountryDisplayOn;
    }

    public boolean isDepartmentDisplayOn() {
        return isDepartmentDisplayOn;
    }

    /**
     * Unlike the other "is" accessors, this returns a boxed Boolean, so it can yield null when
     * "emailProductResearch" was absent.
     */
    public Boolean isEmailProductResearch() {
        return emailProductResearch;
    }

    public boolean isEmployeeAdvocacyEnabled() {
        return isEmployeeAdvocacyEnabled;
    }

    public boolean isEventOn() {
        return isEventOn;
    }

    public boolean isExtensionDisplayOn() {
        return isExtensionDisplayOn;
    }

    public boolean isFeedOn() {
        return isFeedOn;
    }

    /**
     * Also returns a boxed Boolean that can be null, despite the "is" prefix.
     */
    public Boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    public boolean isFileOn() {
        return isFileOn;
    }

    public boolean isFirstNameDisplayOn() {
        return isFirstNameDisplayOn;
    }

    public boolean isHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public boolean isHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    // Defaults to enabled and stores the resolved value.
    public Boolean isHomeCarouselEnabled() {
        // Because the resolved true is written back, calling this before serialising changes the
        // output. With Gson's default of skipping nulls, the key is omitted before the call and
        // written as "homeCarouselEnabled": true after it. An explicit false from the payload is
        // returned unchanged.
        return HomeCarouselEnabled = (HomeCarouselEnabled != null) ? HomeCarouselEnabled : true;
    }

    public boolean isJoiningDateDisplayOn() {
        return isJoiningDateDisplayOn;
    }

    public boolean isLastNameDisplayOn() {
        return isLastNameDisplayOn;
    }

    public boolean isManagerDisplayOn() {
        return isManagerDisplayOn;
    }

    /**
     * Backed by a field initialised to false, so this returns false unless the payload or the
     * setter supplies true.
     */
    public boolean isMobileAppAdditionalSecurityEnabled() {
        return mobileAppAdditionalSecurityEnabled;
    }

    public boolean isMobileDisplayOn() {
        return isMobileDisplayOn;
    }

    public boolean isOrgChartEnabled() {
        return isOrgChartEnabled;
    }

    public boolean isPageOn() {
        return isPageOn;
    }

    public boolean isPhoneDisplayOn() {
        return isPhoneDisplayOn;
    }

    public boolean isQuestionAnswerEnabled() {
        return isQuestionAnswerEnabled;
    }

    public boolean isQuestionEnabledForContent() {
        return isQuestionEnabledForContent;
    }

    // Defaults to enabled and stores the resolved value.
    public Boolean isSiteCarouselEnabled() {
        // Same write-back as the home carousel getter: a null field becomes true on first read, so
        // later serialisation emits "siteCarouselEnabled": true instead of omitting the key.
        return SiteCarouselEnabled = (SiteCarouselEnabled != null) ? SiteCarouselEnabled : true;
    }

    public boolean isSiteMemberFollowersEnabled() {
        return isSiteMemberFollowersEnabled;
    }

    public boolean isStateDisplayOn() {
        return isStateDisplayOn;
    }

    public boolean isStreetDisplayOn() {
        return isStreetDisplayOn;
    }

    public boolean isTimeZoneDisplayOn() {
        return isTimeZoneDisplayOn;
    }

    public boolean isTitleDisplayOn() {
        return isTitleDisplayOn;
    }

    public void setAboutEditible(boolean aboutEditible) {
        isAboutEditible = aboutEditible;
    }

    public void setAboutMeDisplayOn(boolean aboutMeDisplayOn) {
        isAboutMeDisplayOn = aboutMeDisplayOn;
    }

    /**
     * Stores the caller's list reference directly. Later changes to that list by the caller show
     * up here, and null is accepted.
     */
    public void setAddOns(List<String> addOns) {
        this.addOns = addOns;
    }

    public void setAlbumOn(boolean albumOn) {
        isAlbumOn = albumOn;
    }

    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    public void setAlertTextColor(String alertTextColor) {
        this.alertTextColor = alertTextColor;
    }

    public void setAllowFileUpload(String allowFileUpload) {
        this.allowFileUpload = allowFileUpload;
    }

    public void setAppName(String appName) {
        // A null argument is ignored, so the previous name survives. Example: after
        // setAppName("Portal") then setAppName(null), getAppName() still returns "Portal". Passing
        // null therefore cannot clear the field.
        if (appName != null) {
            this.appName = appName;
        }
    }

    public void setBirthDateDisplayOn(boolean birthDateDisplayOn) {
        isBirthDateDisplayOn = birthDateDisplayOn;
    }

    public void setBlogOn(boolean blogOn) {
        isBlogOn = blogOn;
    }

    public void setCategoryDisplayOn(boolean categoryDisplayOn) {
        isCategoryDisplayOn = categoryDisplayOn;
    }

    public void setCityDisplayOn(boolean cityDisplayOn) {
        isCityDisplayOn = cityDisplayOn;
    }

    public void setCountryDisplayOn(boolean countryDisplayOn) {
        isCountryDisplayOn = countryDisplayOn;
    }

    public void setDefaultPageSize(int defaultPageSize) {
        this.defaultPageSize = defaultPageSize;
    }

    public void setDepartmentDisplayOn(boolean departmentDisplayOn) {
        isDepartmentDisplayOn = departmentDisplayOn;
    }

    /**
     * Accepts null, which returns the field to its unset state so that isEmailProductResearch()
     * then yields null.
     */
    public void setEmailProductResearch(Boolean emailProductResearch) {
        this.emailProductResearch = emailProductResearch;
    }

    public void setEmployeeAdvocacyEnabled(boolean employeeAdvocacyEnabled) {
        isEmployeeAdvocacyEnabled = employeeAdvocacyEnabled;
    }

    public void setEnterpriseSearch(EnterpriseSearch enterpriseSearch) {
        this.enterpriseSearch = enterpriseSearch;
    }

    public void setEnterpriseSearchList(List<EnterpriseSearch> enterpriseSearchList) {
        this.enterpriseSearchList = enterpriseSearchList;
    }

    public void setEventOn(boolean eventOn) {
        isEventOn = eventOn;
    }

    public void setExpertiseControlledByManager(Boolean expertiseControlledByManager) {
        this.expertiseControlledByManager = expertiseControlledByManager;
    }

    public void setExpertiseCreateControlledByManager(Boolean expertiseCreateControlledByManager) {
        this.expertiseCreateControlledByManager = expertiseCreateControlledByManager;
    }

    public void setExtensionDisplayOn(boolean extensionDisplayOn) {
        isExtensionDisplayOn = extensionDisplayOn;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public void setFeedOn(boolean feedOn) {
        isFeedOn = feedOn;
    }

    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    public void setFeedbackEnabled(Boolean feedbackEnabled) {
        isFeedbackEnabled = feedbackEnabled;
    }

    public void setFileOn(boolean fileOn) {
        isFileOn = fileOn;
    }

    public void setFirstNameDisplayOn(boolean firstNameDisplayOn) {
        isFirstNameDisplayOn = firstNameDisplayOn;
    }

    public void setGlobalSearchBaseUrl(String globalSearchBaseUrl) {
        this.globalSearchBaseUrl = globalSearchBaseUrl;
    }

    public void setGlobalSearchProvider(String globalSearchProvider) {
        this.globalSearchProvider = globalSearchProvider;
    }

    public void setHarnessAPIKey(String harnessAPIKey) {
        this.harnessAPIKey = harnessAPIKey;
    }

    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    public void setHeaderPreset(String headerPreset) {
        this.headerPreset = headerPreset;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    /**
     * Accepts null. Storing null does not make the getter return null, because the next
     * isHomeCarouselEnabled() call turns it back into true and stores that.
     */
    public void setHomeCarouselEnabled(Boolean homeCarouselEnabled) {
        HomeCarouselEnabled = homeCarouselEnabled;
    }

    /**
     * Takes a primitive while the field is boxed. Callers can set true or false but cannot reset
     * the field to null through this method. Passing a null Boolean variable throws
     * NullPointerException during unboxing, before the method runs.
     */
    public void setIsContentModerationEnabled(boolean contentModerationEnabled) {
        isContentModerationEnabled = contentModerationEnabled;
    }

    public void setJoiningDateDisplayOn(boolean joiningDateDisplayOn) {
        isJoiningDateDisplayOn = joiningDateDisplayOn;
    }

    public void setLastNameDisplayOn(boolean lastNameDisplayOn) {
        isLastNameDisplayOn = lastNameDisplayOn;
    }

    public void setLaunchpadEnabled(Boolean launchpadEnabled) {
        this.launchpadEnabled = launchpadEnabled;
    }

    public void setListenerSuiteAPIURL(String listenerSuiteAPIURL) {
        this.listenerSuiteAPIURL = listenerSuiteAPIURL;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setManagerDisplayOn(boolean managerDisplayOn) {
        isManagerDisplayOn = managerDisplayOn;
    }

    public void setMicroserviceUrl(String microserviceUrl) {
        this.microserviceUrl = microserviceUrl;
    }

    public void setMobileAppAdditionalSecurityEnabled(boolean mobileAppAdditionalSecurityEnabled) {
        this.mobileAppAdditionalSecurityEnabled = mobileAppAdditionalSecurityEnabled;
    }

    public void setMobileDisplayOn(boolean mobileDisplayOn) {
        isMobileDisplayOn = mobileDisplayOn;
    }

    /**
     * Accepts null, which makes getNewEditorEnabled() return null again.
     */
    public void setNewEditorEnabled(Boolean newEditorEnabled) {
        isNewEditorEnabled = newEditorEnabled;
    }

    public void setOnboardingContentExist(boolean onboardingContentExist) {
        isOnboardingContentExist = onboardingContentExist;
    }

    public void setOnboardingEnabled(Boolean onboardingEnabled) {
        // The Boolean argument is unboxed into a primitive field. A null argument throws
        // NullPointerException here instead of clearing the flag. Any non-null value overwrites
        // the previous one.
        isOnboardingEnabled = onboardingEnabled;
    }

    public void setOrgChartEnabled(boolean orgChartEnabled) {
        isOrgChartEnabled = orgChartEnabled;
    }

    public void setPageOn(boolean pageOn) {
        isPageOn = pageOn;
    }

    public void setPeopleCategoryPlural(String peopleCategoryPlural) {
        this.peopleCategoryPlural = peopleCategoryPlural;
    }

    public void setPeopleCategorySingular(String peopleCategorySingular) {
        this.peopleCategorySingular = peopleCategorySingular;
    }

    public void setPeopleCustomFieldList(List<CustomPeopleFilter> peopleCustomFieldList) {
        this.peopleCustomFieldList = peopleCustomFieldList;
    }

    public void setPhoneDisplayOn(boolean phoneDisplayOn) {
        isPhoneDisplayOn = phoneDisplayOn;
    }

    public void setPrimaryColor(String primaryColor) {
        // Like setAppName, null leaves the current colour in place. setPrimaryDarkModeColor below
        // has no such guard and does store null.
        if (primaryColor != null) {
            this.primaryColor = primaryColor;
        }
    }

    public void setPrimaryDarkModeColor(String primaryDarkModeColor) {
        // Stores any value, including null. Unlike setPrimaryColor, it can clear the dark mode
        // colour.
        this.primaryDarkModeColor = primaryDarkModeColor;
    }

    public void setQuestionEnabledForContent(boolean questionEnabledForContent) {
        isQuestionEnabledForContent = questionEnabledForContent;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    /**
     * Null is stored, but isSiteCarouselEnabled() will read it as true and write true back.
     */
    public void setSiteCarouselEnabled(Boolean siteCarouselEnabled) {
        SiteCarouselEnabled = siteCarouselEnabled;
    }

    public void setSiteMemberFollowersEnabled(boolean siteMemberFollowersEnabled) {
        isSiteMemberFollowersEnabled = siteMemberFollowersEnabled;
    }

    /**
     * Accepts null, returning the flag to unset so that getSiteMentionEnabled() yields null.
     */
    public void setSiteMentionEnabled(Boolean siteMentionEnabled) {
        this.siteMentionEnabled = siteMentionEnabled;
    }

    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    public void setStateDisplayOn(boolean stateDisplayOn) {
        isStateDisplayOn = stateDisplayOn;
    }

    public void setStreetDisplayOn(boolean streetDisplayOn) {
        isStreetDisplayOn = streetDisplayOn;
    }

    public void setTimeZoneDisplayOn(boolean timeZoneDisplayOn) {
        isTimeZoneDisplayOn = timeZoneDisplayOn;
    }

    public void setTitleDisplayOn(boolean titleDisplayOn) {
        isTitleDisplayOn = titleDisplayOn;
    }

    /**
     * Accepts null. Callers of getUserTimeZone() must then handle null before unboxing.
     */
    public void setUserTimeZone(Long userTimeZone) {
        this.userTimeZone = userTimeZone;
    }

    public void setUserTimeZoneName(String userTimeZoneName) {
        this.userTimeZoneName = userTimeZoneName;
    }

    public void setUserTimezoneIso(String userTimezoneIso) {
        this.userTimezoneIso = userTimezoneIso;
    }

    /**
     * The accessor pair uses the field's "MicroService" casing. The JSON key stays
     * "zeusMicroserviceUrl" from the annotation.
     */
    public void setZeusMicroServiceUrl(String zeusMicroServiceUrl) {
        this.zeusMicroServiceUrl = zeusMicroServiceUrl;
    }
}
