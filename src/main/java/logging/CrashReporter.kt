/*
 * Tag-and-message calls end in log, and the throwable aliases all end in logException. Crashlytics
 * is looked up again on each call.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends breadcrumbs and non-fatal exceptions to Crashlytics, and to logcat as well. Where Firebase
 * is not set up (no default app), only logcat gets them.
 */
object CrashReporter {
    private const val TAG = "CrashReporter"

    /**
     * A null result makes the caller skip Crashlytics and keep only the logcat line.
     */
    private fun crashlytics(): FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        // A null message shows as "null". Crashlytics gets the tag prefixed: tag "Net" with
        // message "timeout" gives "Net: timeout".
        Log.i(tag, message ?: "null")
        crashlytics()?.log("$tag: $message")
    }

    @JvmStatic
    fun logInfo(tag: String, message: String?) = log(tag, message)

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) {
        // A null throwable is dropped before either sink, so none of the aliases records anything
        // for it.
        if (throwable == null) return
        Log.e(TAG, throwable.message, throwable)
        crashlytics()?.recordException(throwable)
    }

    @JvmStatic
    fun recordException(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun record(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun report(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun reportException(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun logCrash(throwable: Throwable?) = logException(throwable)
}
