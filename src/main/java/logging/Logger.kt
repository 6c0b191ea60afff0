package logging

import android.util.Log

/** Debug lines go to logcat only; tagged log lines and exceptions also go to [CrashReporter]. */
object Logger {
    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun log(tag: String, message: String?) = CrashReporter.log(tag, message)

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)
}
