package crash

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends caught exceptions and breadcrumb messages to Crashlytics; when Crashlytics is not set up
 * (no Firebase app), they go to the log instead.
 */
object CrashReporter {
    private const val TAG = "CrashReporter"

    private fun crashlytics(): FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        if (e == null) return
        val c = crashlytics()
        if (c != null) c.recordException(e) else Log.e(TAG, "non-fatal", e)
    }

    @JvmStatic
    fun recordException(e: Throwable?) = logException(e)

    @JvmStatic
    fun report(e: Throwable?) = logException(e)

    @JvmStatic
    fun reportError(e: Throwable?) = logException(e)

    @JvmStatic
    fun reportException(e: Throwable?) = logException(e)

    @JvmStatic
    fun logError(e: Throwable?) = logException(e)

    @JvmStatic
    fun log(e: Throwable?) = logException(e)

    // A tagged breadcrumb that is attached to the next crash report.
    @JvmStatic
    fun log(tag: String, message: String) {
        val c = crashlytics()
        if (c != null) c.log("$tag: $message") else Log.i(TAG, "$tag: $message")
    }

    @JvmStatic
    fun setBreadCrumb(message: String) = log("breadcrumb", message)

    @JvmStatic
    fun setUserIdentifier(context: Context, userId: String) {
        crashlytics()?.setUserId(userId)
    }
}
