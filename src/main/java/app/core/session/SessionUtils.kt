package app.core.session

import android.graphics.Color
import android.util.Log
import app.config.AppConfigStore
import app.core.state.AppPreferences
import app.crash.CrashReporter
import io.reactivex.ObservableEmitter

/**
 * The signed-in session as the rest of the app reads it: ids, tokens, URLs and branding, backed by
 * [AppConfigStore] (setters go through [AppPreferences], which also persists them), plus the
 * session log lines.
 */
object SessionUtils {

    @JvmStatic fun getUserId(): String = AppConfigStore.loggedInUserId
    @JvmStatic fun getLoggedInUserId(): String = AppConfigStore.loggedInUserId
    @JvmStatic fun getPeopleId(): String = AppConfigStore.peopleId
    @JvmStatic fun getUserProfileId(): String = AppConfigStore.peopleId
    @JvmStatic fun getSfUserId(): String = AppConfigStore.sfUserId
    @JvmStatic fun getOrgId(): String = AppConfigStore.orgIdFromEmail
    @JvmStatic fun getOrgName(): String = AppConfigStore.orgName
    @JvmStatic fun getSegmentId(): String = AppConfigStore.segmentId
    @JvmStatic fun getBundleCode(): String = AppConfigStore.bundleCode
    @JvmStatic fun getUserEmail(): String = AppConfigStore.userEmail ?: AppConfigStore.userName
    @JvmStatic fun getSplashImgUrl(): String = AppConfigStore.splashImgUrl
    @JvmStatic fun getPeopleCategoryNameSingular(): String = AppConfigStore.peopleCategoryNameSingular
    @JvmStatic fun getPeopleCategoryNamePlural(): String = AppConfigStore.peopleCategoryNamePlural

    val userId: String @JvmName("userIdValue") get() = getUserId()
    val orgId: String @JvmName("orgIdValue") get() = getOrgId()
    val orgName: String @JvmName("orgNameValue") get() = getOrgName()

    @JvmStatic fun getAccessToken(): String = AppConfigStore.accessToken
    @JvmStatic fun setAccessToken(token: String?) {
        if (!token.isNullOrEmpty()) AppConfigStore.accessToken = token
    }
    @JvmStatic fun getRefreshToken(): String = AppConfigStore.refreshToken
    @JvmStatic fun getClientId(): String = AppConfigStore.clientId
    @JvmStatic fun getClientSecret(): String = AppConfigStore.clientSecret

    @JvmStatic fun getOrgSfInstanceUrl(): String = AppConfigStore.orgSfInstanceUrl
    @JvmStatic fun getInstanceUrl(): String = AppConfigStore.instance_url
    @JvmStatic fun setInstanceUrl(url: String?) = AppPreferences.setInstanceUrl(url)
    @JvmStatic fun getBaseUrl(): String = AppConfigStore.baseurl
    @JvmStatic fun setBaseUrl(url: String?) = AppPreferences.setBaseUrl(url)
    @JvmStatic fun getRestServicesBaseUrl(): String = AppConfigStore.restServicesBaseUrl
    @JvmStatic fun setRestServicesBaseUrl(url: String?) = AppPreferences.setRestServicesBaseUrl(url)
    @JvmStatic fun setErrorMessage(message: String?) = AppPreferences.setErrorMessage(message)

    @JvmStatic fun getSmallPhotoUrl(): String = AppConfigStore.smallPhotoUrl
    @JvmStatic fun setSmallPhotoUrl(url: String?) = AppPreferences.setSmallPhotoUrl(url)

    /** The brand colour as a colour int; an unset or malformed value gives the dark primary colour. */
    @JvmStatic fun getBrandColor(): Int = try {
        Color.parseColor(AppConfigStore.brandColor)
    } catch (e: RuntimeException) { // "" fails with an index error, not an illegal argument
        Color.parseColor(getDarkPrimaryColor())
    }

    @JvmStatic fun brandColor(): Int = getBrandColor()

    @JvmStatic fun getDarkPrimaryColor(): String = AppPreferences.getDarkPrimaryColorOrDefault()
    @JvmStatic fun setDarkPrimaryColor(color: String?) = AppPreferences().setDarkPrimaryColor(color)

    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)

    @JvmStatic fun logError(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
        CrashReporter.log(tag, message)
    }

    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)

    @JvmStatic fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, properties: org.json.JSONObject?) =
        analytics2.EventTracker.track(event, properties)

    /** Fails [emitter] with the server's error [code] as the message. */
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>, code: String?) {
        if (!emitter.isDisposed) emitter.onError(Throwable(code))
    }

    // ---- session members used by the splash, login and feed code ----

    private const val HARNESS_KEY = "harnessKey"
    private const val SAVED_LOGO = "savedLogo"

    @JvmStatic fun getInstance(): SessionUtils = this

    /** A session breadcrumb (logout reasons and the like) under [tag]. */
    @JvmStatic fun logEvent(tag: String, message: String?) = CrashReporter.log(tag, message)

    /** An analytics event named after [event] with the string values of [data] as parameters. */
    @JvmStatic fun logEvent(event: Enum<*>, data: org.json.JSONObject?) {
        val bundle = android.os.Bundle()
        data?.keys()?.forEach { key -> bundle.putString(key, data.optString(key)) }
        base.AppContext.instance.analytics.logEvent(event.name, bundle)
    }

    @JvmStatic fun getCurrentPeopleId(): String = AppConfigStore.peopleId
    @JvmStatic fun getBaseUrlInternalLink(): String? = app.net.AppPreferences.getBaseUrlInternalLink()

    /** The feature-flag client key, kept in the key/value cache so it survives a restart. */
    @JvmStatic fun getHarnessKey(): String = app.database.queries.DatabaseCache.getInstance().getValue(HARNESS_KEY) ?: ""
    @JvmStatic fun setHarnessKey(key: String?) {
        if (!key.isNullOrEmpty()) app.database.queries.DatabaseCache.getInstance().setValue(HARNESS_KEY, key)
    }

    /** Where the downloaded brand logo was saved; empty until it has been downloaded. */
    @JvmStatic fun getSavedLogo(): String = AppPreferences.prefs.getString(SAVED_LOGO, "") ?: ""
    @JvmStatic fun setSavedLogo(path: String?) {
        if (!path.isNullOrEmpty()) AppPreferences.prefs.edit().putString(SAVED_LOGO, path).apply()
    }

    @JvmStatic fun registerBackStackListener(manager: androidx.fragment.app.FragmentManager) =
        CommonUtils.registerBackStackListener(manager)

    /** Forgets the signed-in user's tokens and ids held in memory after a logout. */
    @JvmStatic fun resetSession() {
        AppConfigStore.accessToken = ""
        AppConfigStore.refreshToken = ""
        AppConfigStore.peopleId = ""
        AppConfigStore.sfUserId = ""
        AppConfigStore.loggedInUserId = ""
        CrashReporter.log("Session", "session reset")
    }

    /** Starts the in-app guides session of the signed-in user, whose people id is the visitor. */
    @JvmStatic fun initPendo() {
        val state = sdk.pendo.io.a_2.getCurrent() ?: sdk.pendo.io.a_2()
        sdk.pendo.io.a_2.j(state.session, getPeopleId())
        sdk.pendo.io.a_2.l(state.session, true)
    }
}
