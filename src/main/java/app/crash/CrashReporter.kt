package app.crash

import android.util.Log
import app.ui2.ScreenViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Provider

/**
 * Sends handled exceptions and breadcrumb lines to Crashlytics, and always to logcat, so nothing is
 * lost when Firebase is not set up (tests, first start).
 */
object CrashReporter {

    private const val TAG = "CrashReporter"

    /** The screen view model needs no dependencies, so its provider builds one per call. */
    @JvmField
    val FACTORY: Provider<ScreenViewModel> = Provider { ScreenViewModel() }

    private fun crashlytics(): FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    @JvmStatic
    fun report(e: Throwable?) {
        if (e == null) return
        Log.e(TAG, e.message ?: e.javaClass.name, e)
        crashlytics()?.recordException(e)
    }

    @JvmStatic
    fun logException(e: Throwable?) = report(e)

    /** An error line under [tag] (not an exception): logged and kept as a breadcrumb. */
    @JvmStatic
    fun report(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
        crashlytics()?.log("$tag: ${message.orEmpty()}")
    }

    @JvmStatic
    fun reportException(e: Throwable?) = report(e)

    /** A breadcrumb: kept with the next crash report under [tag]. */
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
        crashlytics()?.log("$tag: ${message.orEmpty()}")
    }
}
