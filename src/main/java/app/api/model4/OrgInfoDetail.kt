/*
 * Holds organization and current-user settings that Gson reads from one JSON object. Each property
 * is bound to its JSON key by @SerializedName and marked @Expose, so a Gson built to require that
 * annotation still maps it. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. As a result, keys missing from the JSON leave false in plain Boolean
 * properties and null in all others. The data class supplies equals, hashCode, copy and component
 * functions over all these properties, while toString is written by hand and builds its text
 * through ViewUtils.
 */
package app.api.model4

import app.home2.ViewUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.EnterpriseSearch

data class OrgInfoDetail(
        @Expose
        @SerializedName("peopleCount")
        var peopleCount: Int? = null,

        @Expose
        @SerializedName("logoUrl")
        var logoUrl: String? = null,

        @Expose
        @SerializedName("backgroundColor")
        var backgroundColor: String? = null,

        @Expose
        @SerializedName("primaryColor")
        var primaryColor: String? = null,

        @Expose
        @SerializedName("primaryDarkModeColor")
        var primaryDarkModeColor: String? = null,

        @Expose
        @SerializedName("releaseVersion")
        var releaseVersion: String? = null,

        @Expose
        @SerializedName("headerBackgroundColor")
        var headerBackgroundColor: String? = null,

        @Expose
        @SerializedName("mobileAppAdditionalSecurityEnabled")
        var isMobileAppAdditionalSecurityEnabled: Boolean = false,

        @Expose
        @SerializedName("userTimezoneIso")
        var userTimezoneIso: String? = null,

        @Expose
        @SerializedName("userTimeZoneName")
        var userTimeZoneName: String? = null,

        @Expose
        @SerializedName("isSharePointFullSearchEnabled")
        var isSharePointFullSearchEnabled: Boolean = false,

        @Expose
        @SerializedName("isSiteMemberFollowersEnabled")
        var isSiteMemberFollowersEnabled: Boolean = false,

        @Expose
        @SerializedName("launchpadEnabled")
        var launchpadEnabled: Boolean = false,

        @Expose
        @SerializedName("isAutomatedTranslationEnabled")
        var isAutomatedTranslationEnabled: Boolean = false,

        @Expose
        @SerializedName("headerPreset")
        var headerPreset: String? = null,

        @Expose
        @SerializedName("userTimeZone")
        var userTimeZone: Long? = null,

        @Expose
        @SerializedName("notificationRefreshInterval")
        var notificationRefreshInterval: Int? = null,

        @Expose
        @SerializedName("notificationCount")
        var notificationCount: Int? = null,

        @Expose
        @SerializedName("department")
        var department: String? = null,

        @Expose
        @SerializedName("userName")
        var userName: String? = null,

        @Expose
        @SerializedName("isMaintenanceModeOn")
        var isMaintenanceModeEnabled: Boolean = false,

        @Expose
        @SerializedName("segmentationInProgress")
        var isSegmentationInProgress: Boolean = false,

        @Expose
        @SerializedName("segmentID")
        var segmentID: String? = null,

        @Expose
        @SerializedName("isSegmentsEnabled")
        var isSegmentsEnabled: Boolean = false,

        @Expose
        @SerializedName("packageVersion")
        var packageVersion: String? = null,

        @Expose
        @SerializedName("isSysAdmin")
        var isSysAdmin: Boolean = false,

        @Expose
        @SerializedName("isAppManager")
        var isAppManager: Boolean = false,

        @Expose
        @SerializedName("isUnlistedManager")
        var isUnlistedManager: Boolean = false,

        @Expose
        @SerializedName("peopleId")
        var peopleId: String? = null,

        @Expose
        @SerializedName("size")
        var size: Int? = null,

        @Expose
        @SerializedName("sfUserId")
        var sfUserId: String? = null,

        @Expose
        @SerializedName("mediumPhotoUrl")
        var mediumPhotoUrl: String? = null,

        @Expose
        @SerializedName("baseUrl")
        var baseUrl: String? = null,

        @Expose
        @SerializedName("isFeedEnabled")
        var isFeedEnabled: Boolean = false,

        @Expose
        @SerializedName("feedMode")
        var feedMode: String? = null,

        @Expose
        @SerializedName("hasConnectedOneDriveAccount")
        var hasConnectedOneDriveAccount: Boolean = false,

        @Expose
        @SerializedName("hasConnectedAtlassianAccount")
        var hasConnectedConfluenceAccount: Boolean? = null,

        @Expose
        @SerializedName("isCRMEnabled")
        var isCRMEnabled: Boolean = false,

        @Expose
        @SerializedName("allowFileUpload")
        var allowFileUpload: String? = null,

        @Expose
        @SerializedName("hasConnectedSharePointAccount")
        var hasConnectedSharePointAccount: Boolean = false,

        @Expose
        @SerializedName("hasConnectedGoogleDriveAccount")
        var hasConnectedGoogleDriveAccount: Boolean = false,

        @Expose
        @SerializedName("hasConnectedDropboxAccount")
        var hasConnectedDropboxAccount: Boolean = false,

        @Expose
        @SerializedName("hasConnectedBoxAccount")
        var hasConnectedBoxAccount: Boolean = false,

        @Expose
        @SerializedName("isFeedbackEnabled")
        val isFeedbackEnabled: Boolean = false,

        @Expose
        @SerializedName("nativeVideoEnabled")
        val isNativeVideoEnabled: Boolean = false,

        @Expose
        @SerializedName("emailProductResearch")
        val isEmailProductResearch: Boolean = false,

        @Expose
        @SerializedName("isExpertiseAppManagerControlled")
        var expertiseControlledByManager: Boolean? = null,

        @Expose
        @SerializedName("isExpertiseCreateAppManagerControlled")
        var expertiseCreateControlledByManager: Boolean? = null,

        @Expose
        @SerializedName("isEmployeeAdvocacyEnabled")
        var isEmployeeAdvocacyEnabled: Boolean = false,

        @Expose
        @SerializedName("hasConnectedTwitterAccount")
        var isHasConnectedTwitterAccount: Boolean = false,

        @Expose
        @SerializedName("hasConnectedLinkedInAccount")
        var isHasConnectedLinkedInAccount: Boolean = false,

        @Expose
        @SerializedName("socialCampaignsFacebookAppId")
        var socialCampaignsFacebookAppId: String? = null,

        @Expose
        @SerializedName("languageLocaleKey")
        var languageLocaleKey: String? = null,

        @Expose
        @SerializedName("alertBackgroundColor")
        var alertBackgroundColor: String? = null,

        @Expose
        @SerializedName("alertTextColor")
        var alertTextColor: String? = null,

        @Expose
        @SerializedName("segmentAttributeValue")
        var segmentAttributeValue: String? = null,

        @Expose
        @SerializedName("segmentColumnName")
        var segmentColumnName: String? = null,

        @Expose
        @SerializedName("segmentName")
        var segmentName: String? = null,

        @Expose
        @SerializedName("feedPlaceholder")
        var feedPlaceholder: String? = null,

        @Expose
        @SerializedName("listenerSuiteAPIURL")
        var listenerSuiteAPIURL: String? = null,

        @Expose
        @SerializedName("peopleCustomFieldList")
        var peopleCustomFieldList: List<CustomPeopleFilter>? = null,

        @Expose
        @SerializedName("addOns")
        var addOns: List<String>? = null,

        @Expose
        @SerializedName("globalSearchProvider")
        var globalSearchProvider: String? = null,

        @Expose
        @SerializedName("microserviceUrl")
        var microserviceUrl: String? = null,

        @Expose
        @SerializedName("zeusMicroserviceUrl")
        var zeusMicroServiceUrl: String? = null,


        @Expose
        @SerializedName("globalSearchBaseUrl")
        var globalSearchBaseUrl : String? = null,

        @Expose
        @SerializedName("isQuestionAnswerEnabled")
        var isQuestionAnswerEnabled : Boolean? = null,

        @Expose
        @SerializedName("isQuestionEnabledForContent")
        var isQuestionEnabledForContent : Boolean? = null,

        @Expose
        @SerializedName("isNewEditorEnabled")
        var isNewEditorEnabled : Boolean? = null,

        @Expose
        @SerializedName("enterpriseSearch")
        val enterpriseSearch : EnterpriseSearch? = null,

        @Expose
        @SerializedName("enterpriseSearchList")
        val enterpriseSearchList : List<EnterpriseSearch>? = null,

        @Expose
        @SerializedName("harnessAPIKey")
        val harnessAPIKey : String? = null,

) {
    // Replaces the generated data-class toString, so the property list here is maintained by hand.
    // A property added to the constructor joins equals, hashCode and copy automatically, but it
    // appears in this text only if it is also added to the template below. Nested values such as
    // enterpriseSearch, enterpriseSearchList and peopleCustomFieldList are rendered through their
    // own toString, and any null property is printed as "null".
    override fun toString(): String {
        // The template covers every property up to the literal "harnessAPIKey=". That key's value
        // is not interpolated; it is passed separately as harnessAPIKey.toString(), along with the
        // builder and ')', to ViewUtils.appendStringChar, and the String that call returns is this
        // method's result. Calling toString() on the nullable harnessAPIKey gives "null" instead
        // of throwing, so an absent key still reaches that call as text. For example, with every
        // default in place the builder holds "...peopleCount=null, logoUrl=null, ...
        // isMobileAppAdditionalSecurityEnabled=false, ... harnessAPIKey=" and the second argument
        // is "null".
        return ViewUtils.appendStringChar(
            StringBuilder(
                "OrgInfoDeatil(peopleCount=$peopleCount, " +
                        "logoUrl=$logoUrl, " +
                        "backgroundColor=$backgroundColor, " +
                        "primaryColor=$primaryColor, " +
                        "primaryDarkModeColor=$primaryDarkModeColor, " +
                        "releaseVersion=$releaseVersion, " +
                        "headerBackgroundColor=$headerBackgroundColor, " +
                        "isMobileAppAdditionalSecurityEnabled=$isMobileAppAdditionalSecurityEnabled, " +
                        "userTimezoneIso=$userTimezoneIso, " +
                        "userTimeZoneName=$userTimeZoneName, " +
                        "isSharePointFullSearchEnabled=$isSharePointFullSearchEnabled, " +
                        "isSiteMemberFollowersEnabled=$isSiteMemberFollowersEnabled, " +
                        "launchpadEnabled=$launchpadEnabled, " +
                        "isAutomatedTranslationEnabled=$isAutomatedTranslationEnabled, " +
                        "headerPreset=$headerPreset, " +
                        "userTimeZone=$userTimeZone, " +
                        "notificationRefreshInterval=$notificationRefreshInterval, " +
                        "notificationCount=$notificationCount, " +
                        "department=$department, " +
                        "userName=$userName, " +
                        "isMaintenanceModeEnabled=$isMaintenanceModeEnabled, " +
                        "isSegmentationInProgress=$isSegmentationInProgress, " +
                        "segmentID=$segmentID, " +
                        "isSegmentsEnabled=$isSegmentsEnabled, " +
                        "packageVersion=$packageVersion, " +
                        "isSysAdmin=$isSysAdmin, " +
                        "isAppManager=$isAppManager, " +
                        "isUnlistedManager=$isUnlistedManager, " +
                        "peopleId=$peopleId, " +
                        "size=$size, " +
                        "sfUserId=$sfUserId, " +
                        "mediumPhotoUrl=$mediumPhotoUrl, " +
                        "baseUrl=$baseUrl, " +
                        "isFeedEnabled=$isFeedEnabled, " +
                        "feedMode=$feedMode, " +
                        "hasConnectedOneDriveAccount=$hasConnectedOneDriveAccount, " +
                        "hasConnectedConfluenceAccount=$hasConnectedConfluenceAccount, " +
                        "isCRMEnabled=$isCRMEnabled, " +
                        "allowFileUpload=$allowFileUpload, " +
                        "hasConnectedSharePointAccount=$hasConnectedSharePointAccount, " +
                        "hasConnectedGoogleDriveAccount=$hasConnectedGoogleDriveAccount, " +
                        "hasConnectedDropboxAccount=$hasConnectedDropboxAccount, " +
                        "hasConnectedBoxAccount=$hasConnectedBoxAccount, " +
                        "isFeedbackEnabled=$isFeedbackEnabled, " +
                        "isNativeVideoEnabled=$isNativeVideoEnabled, " +
                        "isEmailProductResearch=$isEmailProductResearch, " +
                        "expertiseControlledByManager=$expertiseControlledByManager, " +
                        "expertiseCreateControlledByManager=$expertiseCreateControlledByManager, " +
                        "isEmployeeAdvocacyEnabled=$isEmployeeAdvocacyEnabled, " +
                        "isHasConnectedTwitterAccount=$isHasConnectedTwitterAccount, " +
                        "isHasConnectedLinkedInAccount=$isHasConnectedLinkedInAccount, " +
                        "socialCampaignsFacebookAppId=$socialCampaignsFacebookAppId, " +
                        "languageLocaleKey=$languageLocaleKey, " +
                        "alertBackgroundColor=$alertBackgroundColor, " +
                        "alertTextColor=$alertTextColor, " +
                        "segmentAttributeValue=$segmentAttributeValue, " +
                        "segmentColumnName=$segmentColumnName, " +
                        "segmentName=$segmentName, " +
                        "feedPlaceholder=$feedPlaceholder, " +
                        "listenerSuiteAPIURL=$listenerSuiteAPIURL, " +
                        "peopleCustomFieldList=$peopleCustomFieldList, " +
                        "addOns=$addOns, " +
                        "globalSearchProvider=$globalSearchProvider, " +
                        "microserviceUrl=$microserviceUrl, " +
                        "zeusMicroServiceUrl=$zeusMicroServiceUrl, " +
                        "globalSearchBaseUrl=$globalSearchBaseUrl, " +
                        "isQuestionAnswerEnabled=$isQuestionAnswerEnabled, " +
                        "isQuestionEnabledForContent=$isQuestionEnabledForContent, " +
                        "isNewEditorEnabled=$isNewEditorEnabled, " +
                        "enterpriseSearch=$enterpriseSearch, " +
                        "enterpriseSearchList=$enterpriseSearchList, " +
                        "harnessAPIKey="
            ),
            harnessAPIKey.toString(),
            ')'
        )
    }

}
