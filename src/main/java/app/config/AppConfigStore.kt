/*
 * Holds the app's configuration and session values as one process-wide object of mutable strings.
 * Creating the object runs initDefaults, which gives most unset values an empty or fixed default.
 * loadFromConfig then overwrites most of them from a stored AppConfigTable row, and reset clears
 * them again and writes a logged-out flag to the user preferences. Several properties are second
 * names over one backing field, so a write through either name is seen through both. Five lateinit
 * values get no default at creation and stay unset until loadFromConfig or reset assigns them; the
 * is…Initialized checks let callers test the service addresses first.
 */
package app.config

import app.settings.ServerAddress
import app.core.prefs.AppPrefs
import app.core.session.ThemeUtils
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable

/**
 * Every field lives in this single object, so a value written by one caller is what every other
 * caller reads next; nothing here orders concurrent loads and reads.
 */
object AppConfigStore {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. initDefaults assigns all but pendingAppName,
     * restServicesBaseUrl, listenerSuiteBaseUrl, simpplrMicroServiceUrl and zeusMicroServiceUrl.
     */
    lateinit var extraValueF: String
    lateinit var accessToken: String
    lateinit var refreshToken: String


    lateinit var packageVersion: String

    lateinit var instance_url: String
    lateinit var isAppInstalledTime: String
    lateinit var appConfigX: String
    lateinit var loggedInUserId: String
    lateinit var isFileUploadAllowed: String
    lateinit var primaryColor: String
    lateinit var primaryColorFallback: String
    lateinit var userName: String
    lateinit var brandColorInternal: String
    lateinit var orgIdFromEmail: String
    lateinit var orgName: String
    /**
     * Declared nullable, but initDefaults turns null into an empty string, and loadFromConfig
     * never reads it from the row.
     */
    var lastSyncToken: String? = null
    var lastSyncTime: String? = null
    lateinit var appConfigB: String
    lateinit var errorMessage: String
    lateinit var brandingCss: String
    lateinit var orgSfInstanceUrl: String
    lateinit var userActive: String
    lateinit var segmentId: String
    lateinit var bundleCode: String
    lateinit var myDepartment: String
    lateinit var peopleCategoryNameSingular: String
    lateinit var peopleCategoryNamePlural: String
    lateinit var splashImgUrl: String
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
    lateinit var carouselLayoutTypeForOffline: String
    lateinit var sfUserId: String
    lateinit var smallPhotoUrl: String
    lateinit var baseurl: String
    lateinit var signature: String
    /**
     * Like lastSyncToken, initDefaults turns null into an empty string and reset sets it to an
     * empty string, not null.
     */
    var placeholderValue: String? = null
    lateinit var fcmToken: String
    lateinit var peopleId: String
    lateinit var clientId: String
    lateinit var clientSecret: String
    /**
     * initDefaults gives no default and loadFromConfig never reads this, so only reset or an
     * outside caller assigns it; reading it earlier throws.
     */
    lateinit var pendingAppName: String
    lateinit var listenerSuiteToken: String
    lateinit var jwtToken: String
    lateinit var extraValueA: String
    lateinit var extraValueB: String
    lateinit var extraValueC: String
    lateinit var extraValueD: String
    lateinit var extraValueE: String
    lateinit var extraValueG: String
    /**
     * Assigned only by loadFromConfig, where a null column becomes an empty string; neither
     * initDefaults nor reset sets it.
     */
    lateinit var restServicesBaseUrl: String
    /**
     * Defaulted by initDefaults and replaced by loadFromConfig; reset leaves it as it was.
     */
    lateinit var appName: String

    /** The signed-in user's email; null until login stores it. */
    var userEmail: String? = null
    var globalSearchBaseUrl: String? = null
    /**
     * These three addresses start unset; loadFromConfig and reset assign them, and the matching
     * is…Initialized checks report whether reading them would throw.
     */
    lateinit var zeusMicroServiceUrl: String
    lateinit var listenerSuiteBaseUrl: String
    lateinit var simpplrMicroServiceUrl: String
    var sentimentToken: String? = null
    var confluenceCustomKBName: String? = null
    var garlanixOrgId: String? = null
    var darkPrimaryColor: String? = null
    var enterpriseSearch: String? = null
    var harnessKey: String? = null

    /** [confluenceCustomKBName] under the spelling the preference store uses. */
    var confluenceCustomKbName: String?
        get() = confluenceCustomKBName
        set(value) {
            confluenceCustomKBName = value
        }

    /** The microservice base URL ([simpplrMicroServiceUrl]); null until one is stored. */
    var microServiceUrl: String?
        get() = if (::simpplrMicroServiceUrl.isInitialized) simpplrMicroServiceUrl else null
        set(value) {
            // A null write is ignored and the old address stays. After reset the getter yields an
            // empty string rather than null, because reset assigns an empty address.
            if (value != null) simpplrMicroServiceUrl = value
        }

    /** The API base URL the launchpad and microservice clients use: [microServiceUrl]. */
    val apiBaseUrl: String?
        get() = microServiceUrl

    /** The config row last loaded; null until the config is read from the database. */
    var configData: AppConfigTable? = null

    /** The listener-suite token under its other name. */
    var listenerSuite: String?
        get() = if (::listenerSuiteToken.isInitialized) listenerSuiteToken else null
        set(value) {
            // Null is stored as an empty string, so the field counts as assigned after any write
            // through this name.
            listenerSuiteToken = value ?: ""
        }

    /** When the app was first installed, as stored. */
    val appInstalledTime: String get() = isAppInstalledTime

    /** Same value as [baseurl], under the name the preference store uses. */
    var baseUrl: String?
        get() = baseurl
        set(value) {
            // Null becomes an empty string because baseurl is non-null; the getter is typed
            // String? but returns the stored value, never null, once initDefaults has run.
            baseurl = value ?: ""
        }

    /** Same value as [instance_url]. */
    var instanceUrl: String?
        get() = instance_url
        set(value) {
            // Same handling as baseUrl: a null write stores an empty string in instance_url.
            instance_url = value ?: ""
        }

    /**
     * Runs once, when the object is first used. It comes after every property declaration, so all
     * fields it checks already exist.
     */
    init {
        initDefaults()
    }

    /**
     * Returns the store to a signed-out state: nullable values go to null, most strings to empty,
     * and the colour and base-address fields to the same defaults initDefaults uses. Unlike
     * initDefaults it overwrites every field it lists. lastSyncToken, lastSyncTime and
     * placeholderValue become empty, not null, and appName and restServicesBaseUrl are left as
     * they were.
     */
    fun reset() {
        userEmail = null
        configData = null
        globalSearchBaseUrl = null
        sentimentToken = null
        confluenceCustomKBName = null
        garlanixOrgId = null
        darkPrimaryColor = null
        enterpriseSearch = null
        harnessKey = null
        zeusMicroServiceUrl = ""
        listenerSuiteBaseUrl = ""
        simpplrMicroServiceUrl = ""
        isAppInstalledTime = ""
        appConfigX = ""
        loggedInUserId = ""
        isFileUploadAllowed = ""
        primaryColor = ""
        primaryColorFallback = ""
        userName = ""
        // The colour defaults call ThemeUtils each time, so they take whatever darkPrimaryColor
        // returns at that moment.
        brandColorInternal = ThemeUtils.darkPrimaryColor()
        orgIdFromEmail = ""
        orgName = ""
        lastSyncToken = ""
        lastSyncTime = ""
        errorMessage = ""
        brandingCss = ""
        orgSfInstanceUrl = ""
        userActive = ""
        segmentId = ""
        bundleCode = ""
        myDepartment = ""
        peopleCategoryNameSingular = ""
        peopleCategoryNamePlural = ""
        splashImgUrl = ""
        segmentAttributeValue = ""
        segmentColumnName = ""
        headerBackgroundColor = ThemeUtils.darkPrimaryColor()
        headerPreset = ""
        alertBackgroundColor = "#000000"
        feedMode = ""
        alertTextColor = ""
        facebookAppId = ""
        feedPlaceholder = ""
        brandColor = ""
        carouselLayoutTypeForOffline = ""
        sfUserId = ""
        smallPhotoUrl = ""
        // Matches the default in initDefaults, so a reset store points at the same base address as
        // a fresh one.
        baseurl = ServerAddress.of("https://intranet.example")
        packageVersion = ""
        instance_url = ""
        signature = ""
        placeholderValue = ""
        fcmToken = ""
        peopleId = ""
        clientId = ""
        clientSecret = ""
        accessToken = ""
        refreshToken = ""
        pendingAppName = ""
        appConfigB = ""
        listenerSuiteToken = ""
        jwtToken = ""
        extraValueA = ""
        extraValueB = ""
        extraValueC = ""
        extraValueD = ""
        extraValueE = ""
        extraValueF = ""
        extraValueG = ""
        // Besides clearing memory, the logged-in flag is set to false in the user preferences, and
        // apply commits that edit.
        val editor = AppPrefs.userPrefs.edit()
        editor.putBoolean("setUserLoggedIn", false)
        editor.apply()
    }

    /**
     * Overwrites the in-memory values from one stored config row. lastSyncToken, lastSyncTime,
     * placeholderValue, pendingAppName, listenerSuiteToken, jwtToken, appConfigX, appConfigB and
     * extraValueB to extraValueG are not read from the row and keep whatever they held before.
     */
    fun loadFromConfig(appConfigTable: AppConfigTable) {
        // The whole row is kept as well, so columns not copied into fields stay reachable through
        // configData.
        configData = appConfigTable
        userEmail = appConfigTable.userEmail
        isAppInstalledTime = appConfigTable.isAppInstalledTime
        darkPrimaryColor = appConfigTable.darkPrimaryColor
        enterpriseSearch = appConfigTable.enterpriseSearch
        harnessKey = appConfigTable.harnessKey
        loggedInUserId = appConfigTable.loggedInUserId
        isFileUploadAllowed = appConfigTable.isFileUploadAllowed
        primaryColor = appConfigTable.primaryColor
        // Example: a row whose darkPrimaryColor is null leaves darkPrimaryColor null but sets
        // primaryColorFallback to an empty string, since that field is non-null.
        primaryColorFallback = appConfigTable.darkPrimaryColor.orEmpty()
        userName = appConfigTable.userName
        brandColorInternal = appConfigTable.brandColorInternal
        orgIdFromEmail = appConfigTable.orgIdFromEmail
        orgName = appConfigTable.orgName
        confluenceCustomKBName = appConfigTable.confluenceCustomKBName
        errorMessage = appConfigTable.errorMessage
        brandingCss = appConfigTable.brandingCss
        orgSfInstanceUrl = appConfigTable.orgSfInstanceUrl
        userActive = appConfigTable.userActive
        segmentId = appConfigTable.segmentId
        bundleCode = appConfigTable.bundleCode
        myDepartment = appConfigTable.myDepartment
        peopleCategoryNameSingular = appConfigTable.peopleCategoryNameSingular
        peopleCategoryNamePlural = appConfigTable.peopleCategoryNamePlural
        splashImgUrl = appConfigTable.splashImgUrl
        segmentAttributeValue = appConfigTable.segmentAttributeValue
        segmentColumnName = appConfigTable.segmentColumnName
        headerBackgroundColor = appConfigTable.headerBackgroundColor
        headerPreset = appConfigTable.headerPreset
        alertBackgroundColor = appConfigTable.alertBackgroundColor
        feedMode = appConfigTable.feedMode
        alertTextColor = appConfigTable.alertTextColor
        facebookAppId = appConfigTable.facebookAppId
        feedPlaceholder = appConfigTable.feedPlaceholder
        brandColor = appConfigTable.brandColor
        carouselLayoutTypeForOffline = appConfigTable.carouselLayoutTypeForOffline
        sfUserId = appConfigTable.sfUserId
        smallPhotoUrl = appConfigTable.smallPhotoUrl
        baseurl = appConfigTable.baseUrl
        packageVersion = appConfigTable.packageVersion
        instance_url = appConfigTable.instanceUrl
        signature = appConfigTable.signature
        fcmToken = appConfigTable.fcmToken
        peopleId = appConfigTable.peopleId
        clientId = appConfigTable.clientId
        clientSecret = appConfigTable.clientSecret
        accessToken = appConfigTable.accessToken
        refreshToken = appConfigTable.refreshToken
        appName = appConfigTable.appName
        // orEmpty is needed here and on the service addresses below because those columns may be
        // null while the fields are not. For example, a row with no microServiceUrl sets
        // simpplrMicroServiceUrl to an empty string, and microServiceUrl then returns that empty
        // string.
        restServicesBaseUrl = appConfigTable.restServicesBaseUrl.orEmpty()
        // The service addresses are read back into the fields the config save writes out, so a
        // saved row loads unchanged; extraValueA keeps the listener-suite address as login sets it.
        extraValueA = appConfigTable.listenerSuiteAPIURL.orEmpty()
        // Read from the same column as extraValueA, so both hold the same address after a load.
        listenerSuiteBaseUrl = appConfigTable.listenerSuiteAPIURL.orEmpty()
        simpplrMicroServiceUrl = appConfigTable.microServiceUrl.orEmpty()
        zeusMicroServiceUrl = appConfigTable.zeusMicroServiceUrl.orEmpty()
        // These two fields are nullable and take the column value as it is, null included.
        globalSearchBaseUrl = appConfigTable.globalSearchBaseUrl
        garlanixOrgId = appConfigTable.garlanixOrgId
    }

    // Gives every value that is still unset its default.
    fun initDefaults() {
        // Each assignment is guarded, so calling this after loadFromConfig keeps the loaded values
        // and only fills gaps. The five values named at the top of the field list are skipped and
        // stay unset.
        if (!::isAppInstalledTime.isInitialized) isAppInstalledTime = ""
        if (!::appConfigX.isInitialized) appConfigX = ""
        if (!::loggedInUserId.isInitialized) loggedInUserId = ""
        if (!::isFileUploadAllowed.isInitialized) isFileUploadAllowed = ""
        if (!::primaryColor.isInitialized) primaryColor = ""
        if (!::primaryColorFallback.isInitialized) primaryColorFallback = ""
        if (!::userName.isInitialized) userName = ""
        if (!::brandColorInternal.isInitialized) brandColorInternal = ThemeUtils.darkPrimaryColor()
        if (!::orgIdFromEmail.isInitialized) orgIdFromEmail = ""
        if (!::orgName.isInitialized) orgName = ""
        // Nullable fields are tested for null instead of isInitialized, so a stored null is
        // replaced by an empty string.
        if (lastSyncToken == null) lastSyncToken = ""
        if (lastSyncTime == null) lastSyncTime = ""
        if (!::errorMessage.isInitialized) errorMessage = ""
        if (!::brandingCss.isInitialized) brandingCss = ""
        if (!::orgSfInstanceUrl.isInitialized) orgSfInstanceUrl = ""
        if (!::userActive.isInitialized) userActive = ""
        if (!::segmentId.isInitialized) segmentId = ""
        if (!::bundleCode.isInitialized) bundleCode = ""
        if (!::myDepartment.isInitialized) myDepartment = ""
        if (!::peopleCategoryNameSingular.isInitialized) peopleCategoryNameSingular = ""
        if (!::peopleCategoryNamePlural.isInitialized) peopleCategoryNamePlural = ""
        if (!::splashImgUrl.isInitialized) splashImgUrl = ""
        if (!::segmentAttributeValue.isInitialized) segmentAttributeValue = ""
        if (!::segmentColumnName.isInitialized) segmentColumnName = ""
        if (!::headerBackgroundColor.isInitialized) headerBackgroundColor = ThemeUtils.darkPrimaryColor()
        if (!::headerPreset.isInitialized) headerPreset = ""
        if (!::alertBackgroundColor.isInitialized) alertBackgroundColor = "#000000"
        if (!::feedMode.isInitialized) feedMode = ""
        if (!::alertTextColor.isInitialized) alertTextColor = ""
        if (!::facebookAppId.isInitialized) facebookAppId = ""
        if (!::feedPlaceholder.isInitialized) feedPlaceholder = ""
        if (!::brandColor.isInitialized) brandColor = ""
        if (!::carouselLayoutTypeForOffline.isInitialized) carouselLayoutTypeForOffline = ""
        if (!::sfUserId.isInitialized) sfUserId = ""
        if (!::smallPhotoUrl.isInitialized) smallPhotoUrl = ""
        if (!::baseurl.isInitialized) baseurl = ServerAddress.of("https://intranet.example")
        if (!::packageVersion.isInitialized) packageVersion = ""
        if (!::instance_url.isInitialized) instance_url = ""
        if (!::signature.isInitialized) signature = ""
        if (placeholderValue == null) placeholderValue = ""
        if (!::fcmToken.isInitialized) fcmToken = ""
        if (!::peopleId.isInitialized) peopleId = ""
        if (!::clientId.isInitialized) clientId = ""
        if (!::clientSecret.isInitialized) clientSecret = ""
        if (!::accessToken.isInitialized) accessToken = ""
        if (!::refreshToken.isInitialized) refreshToken = ""
        if (!::appName.isInitialized) appName = "Backyard"
        if (!::appConfigB.isInitialized) appConfigB = ""
        if (!::listenerSuiteToken.isInitialized) listenerSuiteToken = ""
        if (!::jwtToken.isInitialized) jwtToken = ""
        if (!::extraValueA.isInitialized) extraValueA = ""
        if (!::extraValueB.isInitialized) extraValueB = ""
        if (!::extraValueC.isInitialized) extraValueC = ""
        if (!::extraValueD.isInitialized) extraValueD = ""
        if (!::extraValueE.isInitialized) extraValueE = ""
        if (!::extraValueF.isInitialized) extraValueF = ""
        if (!::extraValueG.isInitialized) extraValueG = ""
    }

    /**
     * Reports only whether the field was ever assigned, not whether it holds a non-empty token.
     * initDefaults assigns it an empty string at creation, so this is already true from then on.
     */
    fun hasListenerSuiteToken(): Boolean = ::listenerSuiteToken.isInitialized

    /**
     * userName is assigned by initDefaults at creation, so this check is true from then on.
     */
    fun isUserNameInitialized(): Boolean = ::userName.isInitialized
    /**
     * False until loadFromConfig or reset assigns listenerSuiteBaseUrl; while false, reading that
     * field throws.
     */
    fun isListenerSuiteBaseUrlInitialized(): Boolean = ::listenerSuiteBaseUrl.isInitialized
    /**
     * Tests the backing field of microServiceUrl and apiBaseUrl. Those getters return null exactly
     * while this is false.
     */
    fun isMicroServiceUrlInitialized(): Boolean = ::simpplrMicroServiceUrl.isInitialized
    fun isZeusMicroServiceUrlInitialized(): Boolean = ::zeusMicroServiceUrl.isInitialized

    /** The stored JWT, or null when none has been stored this session. */
    fun getJwt(): String? = if (::jwtToken.isInitialized) jwtToken else null

    /**
     * Replaces the token in memory only; reset empties it again. Because initDefaults gives
     * jwtToken an empty string at creation, getJwt returns an empty string rather than null until
     * a token is set here.
     */
    fun setJwt(token: String) {
        jwtToken = token
    }

}
