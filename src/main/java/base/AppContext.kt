package base

import android.app.Application
import app.flags.ClientHolder
import app.flags.FeatureFlags
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Base of the Application: keeps the process-wide instance and context, the app variant
 * (1 = sfcore, 2 = zeus) and the analytics clients every screen logs to.
 */
open class AppContext : Application() {

    /** Which app variant runs: 1 for sfcore, 2 for zeus, 0 once logged out. */
    @JvmField
    var appType = 1

    /** Number of polling rounds done since polling last restarted. */
    @JvmField
    var pollCount = 0

    /** Activities counted for the current foreground stay; the lifecycle listener resets it in the background. */
    @JvmField
    var activityCount = 0

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var analytics: FirebaseAnalytics
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var mixPanel: MixpanelAPI

    /** Remote feature flags, read through the shared flag client. */
    @JvmField
    var featureFlags: FeatureFlags? = FeatureFlags(ClientHolder.client)

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        appContext = context
        debugMode = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Same test as the isTablet resource (true from values-sw600dp).
        isTablet = resources.configuration.smallestScreenWidthDp >= 600
        iniContext()
    }

    /** Called last by the logout cleanup: no variant runs (appType 0) until the next login picks one. */
    fun completeLogout() {
        appType = 0
    }

    /** (Re)creates the analytics clients bound to this application. */
    fun iniContext() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        analytics = firebaseAnalytics
        mFirebaseAnalytics = firebaseAnalytics
        // The Mixpanel project token is supplied through the manifest's meta-data.
        val metaData = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        mixPanel = MixpanelAPI.getInstance(this, metaData?.getString(MIXPANEL_TOKEN_KEY), false)
    }

    companion object {
        const val MIXPANEL_TOKEN_KEY = "com.mixpanel.android.MPConfig.Token"

        @JvmStatic
        lateinit var instance: AppContext

        @JvmStatic
        lateinit var context: Context

        /** Set while the home screen waits for a second back press to exit. */
        @JvmField
        var exitHandled = false

        /** The language the app shows, as set on its configuration (e.g. "en"). */
        @JvmStatic
        val language: String
            get() = context.resources.configuration.locales[0].language

        /** True once the application has been created. */
        val isReady: Boolean
            get() = this::instance.isInitialized

        /** Set once polling has been started for the current session. */
        @JvmField
        var pollingStarted = false

        @JvmField
        var debugMode = false

        /** True on a tablet (smallest screen width of 600dp or more). */
        @JvmField
        var isTablet = false

        @JvmStatic
        lateinit var appContext: Context

        val applicationContext: Context
            get() = context

        /** The running application. */
        @JvmStatic
        val application: AppContext
            get() = instance
    }
}
