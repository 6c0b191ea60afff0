/*
 * Holds the app's configuration and session values as one shared set of mutable strings. On first
 * access, the init block runs applyDefaults, so every lateinit property except defaultFeedSort
 * starts readable with an empty or fixed default. load then overwrites most of them from a stored
 * AppConfigTable row. reset blanks most of them again and records in the user preferences that the
 * user is logged out. All callers share this one object, so whatever load or reset last wrote is
 * what every later reader sees.
 */
package app.config2

import app.settings.ServerAddress
import app.core.prefs.AppPrefs
import app.core.session.AppUtils
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable

object AppConfig {
    /** The OAuth state sent with the pending authorize request, compared on the redirect. */
    var performanceStartTime: String? = null
    /**
     * This and harnessKey are nullable and not handled by applyDefaults. They stay null until load
     * copies the row's value, which may also be null. reset leaves them as they are.
     */
    var enterpriseSearch: String? = null
    var harnessKey: String? = null

    /**
     * The init block assigns deployEnv before any outside caller can reach the object, so callers
     * see true here. load keeps it set by turning a null column into "".
     */
    fun isDeployEnvInitialized(): Boolean = ::deployEnv.isInitialized


    lateinit var appInstalledTime: String

    lateinit var fileUploadAllowed: String

    lateinit var baseUrlInternalLink: String

    lateinit var primaryColor: String

    lateinit var secondaryInfo: String

    lateinit var userName: String

    /**
     * applyDefaults sets userName during init, so, as with isDeployEnvInitialized, outside callers
     * get true.
     */
    fun isUserNameInitialized(): Boolean = ::userName.isInitialized

    lateinit var brandColorInternal: String

    lateinit var baseUrl: String

    lateinit var orgIdFromEmail: String

    lateinit var orgName: String

    /**
     * load never reads supportEmail, tenantKey or pendingRequest from the row. They hold "" from
     * init or reset until code elsewhere assigns them.
     */
    lateinit var supportEmail: String

    lateinit var tenantKey: String

    lateinit var errorMessage: String

    lateinit var brandingCss: String

    lateinit var orgInstanceUrl: String

    lateinit var userActive: String

    lateinit var segmentId: String

    lateinit var bundleCode: String

    lateinit var myDepartment: String

    lateinit var peopleCategorySingular: String

    lateinit var peopleCategoryPlural: String

    lateinit var splashImageUrl: String

    lateinit var segmentAttributeValue: String

    lateinit var segmentColumnName: String

    lateinit var headerBackgroundColor: String

    lateinit var headerPreset: String

    lateinit var alertBackgroundColor: String

    lateinit var feedMode: String

    lateinit var alertTextColor: String

    lateinit var facebookAppId: String

    lateinit var feedPlaceholder: String

    lateinit var brandColor: String

    lateinit var carouselLayoutOffline: String

    lateinit var sfUserId: String

    lateinit var smallPhotoUrl: String

    lateinit var packageVersion: String

    lateinit var instanceUrl: String

    lateinit var signature: String

    lateinit var pendingRequest: String

    lateinit var fcmToken: String

    lateinit var peopleId: String

    lateinit var clientId: String

    lateinit var clientSecret: String

    lateinit var accessToken: String

    lateinit var refreshToken: String

    /**
     * Neither applyDefaults nor load assigns defaultFeedSort; only reset sets it. Reading it
     * before reset has run throws UninitializedPropertyAccessException.
     */
    lateinit var defaultFeedSort: String

    /**
     * Starts as "Backyard" from applyDefaults and is replaced by load. reset does not touch it, so
     * the last loaded name survives a reset.
     */
    lateinit var appName: String

    /**
     * defaultFeedFilter and defaultFeedTab get "all" and "activity" from applyDefaults and are
     * changed by neither load nor reset.
     */
    lateinit var defaultFeedFilter: String

    lateinit var defaultFeedTab: String

    lateinit var extraSetting: String

    lateinit var deployEnv: String

    lateinit var offlineMessage: String

    /**
     * None of the properties has an initializer, so this block is what makes them readable. It
     * runs once, when the object is first used.
     */
    init {
        applyDefaults()
    }

    /**
     * Assigns values directly instead of calling applyDefaults, because applyDefaults skips
     * properties that are already set and would leave them unchanged. brandColorInternal,
     * headerBackgroundColor, alertBackgroundColor and baseUrl get the same non-empty defaults that
     * applyDefaults uses; the rest become "". appName, defaultFeedFilter, defaultFeedTab,
     * extraSetting, enterpriseSearch, harnessKey and performanceStartTime keep their values.
     */
    fun reset() {
        appInstalledTime = ""
        fileUploadAllowed = ""
        baseUrlInternalLink = ""
        primaryColor = ""
        secondaryInfo = ""
        userName = ""
        brandColorInternal = AppUtils.getDarkPrimaryColor()
        orgIdFromEmail = ""
        orgName = ""
        supportEmail = ""
        tenantKey = ""
        errorMessage = ""
        brandingCss = ""
        orgInstanceUrl = ""
        userActive = ""
        segmentId = ""
        bundleCode = ""
        myDepartment = ""
        peopleCategorySingular = ""
        peopleCategoryPlural = ""
        splashImageUrl = ""
        segmentAttributeValue = ""
        segmentColumnName = ""
        headerBackgroundColor = AppUtils.getDarkPrimaryColor()
        headerPreset = ""
        alertBackgroundColor = "#000000"
        feedMode = ""
        alertTextColor = ""
        facebookAppId = ""
        feedPlaceholder = ""
        brandColor = ""
        carouselLayoutOffline = ""
        sfUserId = ""
        smallPhotoUrl = ""
        baseUrl = ServerAddress.of("https://intranet.example")
        packageVersion = ""
        instanceUrl = ""
        signature = ""
        pendingRequest = ""
        fcmToken = ""
        peopleId = ""
        clientId = ""
        clientSecret = ""
        accessToken = ""
        refreshToken = ""
        defaultFeedSort = ""
        deployEnv = ""
        offlineMessage = ""
        // Runs after the fields are blanked. The outer apply is Kotlin's scope function. The inner
        // no-argument apply() is called on the editor itself, so the false value under
        // "setUserLoggedIn" is stored only by that call.
        AppPrefs.userPrefs.edit().apply {
            putBoolean(
                "setUserLoggedIn",
                false
            )
            apply()
        }
    }

    /**
     * Copies one stored row into the fields, overwriting whatever init or reset left. Properties
     * the row does not supply (supportEmail, tenantKey, pendingRequest and the three feed
     * defaults) keep their current values. Because of this, calling reset and then load still
     * leaves those fields blank or at their defaults.
     */
    fun load(appConfigTable: AppConfigTable) {
        appInstalledTime = appConfigTable.isAppInstalledTime
        enterpriseSearch = appConfigTable.enterpriseSearch
        harnessKey = appConfigTable.harnessKey
        fileUploadAllowed = appConfigTable.isFileUploadAllowd
        primaryColor = appConfigTable.primaryColor
        // darkPrimaryColor is read as nullable here. A null becomes "", so a row without that
        // value leaves secondaryInfo equal to "" instead of failing on the non-null property.
        secondaryInfo = appConfigTable.darkPrimaryColor ?: ""
        userName = appConfigTable.userName
        baseUrlInternalLink = appConfigTable.baseurl_internal_link
        brandColorInternal = appConfigTable.BrandColor_Internal
        orgIdFromEmail = appConfigTable.OrgIdFromEmail
        orgName = appConfigTable.orgName
        errorMessage = appConfigTable.getErrorMessage
        brandingCss = appConfigTable.BrandingCSS
        orgInstanceUrl = appConfigTable.OrgSfInstanceUrl
        userActive = appConfigTable.userActive
        segmentId = appConfigTable.SegmentId
        bundleCode = appConfigTable.Bundle_code
        myDepartment = appConfigTable.mydepartment
        peopleCategorySingular = appConfigTable.peopleCategoryNameSingular
        peopleCategoryPlural = appConfigTable.peopleCategoryNamePlural
        splashImageUrl = appConfigTable.splashImgUrl
        segmentAttributeValue = appConfigTable.segmentAttributeValue
        segmentColumnName = appConfigTable.segmentColumnName
        headerBackgroundColor = appConfigTable.headerBacgroundColor
        headerPreset = appConfigTable.headerPreset
        alertBackgroundColor = appConfigTable.alertBackgroundColor
        feedMode = appConfigTable.feedMode
        alertTextColor = appConfigTable.alerttextColor
        facebookAppId = appConfigTable.facebookAppId
        feedPlaceholder = appConfigTable.feedPlaceholder
        brandColor = appConfigTable.brandcolor
        carouselLayoutOffline = appConfigTable.CarouslLayoutTypeForOffline
        sfUserId = appConfigTable.sfUserId
        smallPhotoUrl = appConfigTable.smallPhotoUrl
        baseUrl = appConfigTable.baseurl
        packageVersion = appConfigTable.PackageVersion
        instanceUrl = appConfigTable.instance_url
        signature = appConfigTable.signature
        fcmToken = appConfigTable.fcmToken
        peopleId = appConfigTable.peopleId
        clientId = appConfigTable.clientId
        clientSecret = appConfigTable.csec
        accessToken = appConfigTable.accessToken
        refreshToken = appConfigTable.refreshToken
        appName = appConfigTable.appName
        // Same null-to-empty fallback for these three columns. For example, a row whose deployEnv
        // is null sets deployEnv to "", so it is still initialized.
        extraSetting = appConfigTable.extraSetting ?: ""
        deployEnv = appConfigTable.deployEnv ?: ""
        offlineMessage = appConfigTable.offlineMessage ?: ""
    }

    // Fills only the properties that have not been set yet
    fun applyDefaults() {

        // Each guard checks only whether the property has ever been assigned, not whether it is
        // empty. Calling this after load keeps every loaded value: with orgName set to "" by load,
        // the check is false and "" stays.
        if (!::appInstalledTime.isInitialized) {
            appInstalledTime = ""
        }
        if (!::fileUploadAllowed.isInitialized) {
            fileUploadAllowed = ""
        }
        if (!::primaryColor.isInitialized) primaryColor = ""
        if (!::secondaryInfo.isInitialized) secondaryInfo = ""
        if (!::userName.isInitialized) userName = ""
        if (!::baseUrlInternalLink.isInitialized) baseUrlInternalLink = ""
        // brandColorInternal and headerBackgroundColor default to the dark primary color from
        // AppUtils, which reset also uses.
        if (!::brandColorInternal.isInitialized) brandColorInternal =
            AppUtils.getDarkPrimaryColor()
        if (!::orgIdFromEmail.isInitialized) orgIdFromEmail = ""
        if (!::orgName.isInitialized) orgName = ""
        if (!::supportEmail.isInitialized) supportEmail = ""
        if (!::tenantKey.isInitialized) tenantKey = ""
        if (!::errorMessage.isInitialized) errorMessage = ""
        if (!::brandingCss.isInitialized) brandingCss = ""
        if (!::orgInstanceUrl.isInitialized) orgInstanceUrl = ""
        if (!::userActive.isInitialized) userActive = ""
        if (!::segmentId.isInitialized) segmentId = ""
        if (!::bundleCode.isInitialized) bundleCode = ""
        if (!::myDepartment.isInitialized) myDepartment = ""
        if (!::peopleCategorySingular.isInitialized) peopleCategorySingular = ""
        if (!::peopleCategoryPlural.isInitialized) peopleCategoryPlural = ""
        if (!::splashImageUrl.isInitialized) splashImageUrl = ""
        if (!::segmentAttributeValue.isInitialized) segmentAttributeValue = ""
        if (!::segmentColumnName.isInitialized) segmentColumnName = ""
        if (!::headerBackgroundColor.isInitialized) headerBackgroundColor =
            AppUtils.getDarkPrimaryColor()
        if (!::headerPreset.isInitialized) headerPreset = ""
        // alertBackgroundColor defaults to "#000000", black, the same value reset writes.
        if (!::alertBackgroundColor.isInitialized) alertBackgroundColor = "#000000"
        if (!::feedMode.isInitialized) feedMode = ""
        if (!::alertTextColor.isInitialized) alertTextColor = ""
        if (!::facebookAppId.isInitialized) facebookAppId = ""
        if (!::feedPlaceholder.isInitialized) feedPlaceholder = ""
        if (!::brandColor.isInitialized) brandColor = ""
        if (!::carouselLayoutOffline.isInitialized) carouselLayoutOffline = ""
        if (!::sfUserId.isInitialized) sfUserId = ""
        if (!::smallPhotoUrl.isInitialized) smallPhotoUrl = ""
        if (!::baseUrl.isInitialized) baseUrl = ServerAddress.of("https://intranet.example")
        if (!::packageVersion.isInitialized) packageVersion = ""
        if (!::instanceUrl.isInitialized) instanceUrl = ""
        if (!::signature.isInitialized) signature = ""
        if (!::pendingRequest.isInitialized) pendingRequest = ""
        if (!::fcmToken.isInitialized) fcmToken = ""
        if (!::peopleId.isInitialized) peopleId = ""
        if (!::clientId.isInitialized) clientId = ""
        if (!::clientSecret.isInitialized) clientSecret = ""
        if (!::accessToken.isInitialized) accessToken = ""
        if (!::refreshToken.isInitialized) refreshToken = ""
        // appName is the only property here that gets a non-empty text default.
        if (!::appName.isInitialized) {
            appName = "Backyard"
        }

        // defaultFeedFilter and defaultFeedTab are set only here, so these two values persist for
        // the life of the object unless code elsewhere assigns them.
        if (!::defaultFeedFilter.isInitialized) defaultFeedFilter = "all"
        if (!::defaultFeedTab.isInitialized) defaultFeedTab = "activity"
        if (!::extraSetting.isInitialized) extraSetting = ""
        if (!::deployEnv.isInitialized) deployEnv = ""
        if (!::offlineMessage.isInitialized) offlineMessage = ""

    }

}
