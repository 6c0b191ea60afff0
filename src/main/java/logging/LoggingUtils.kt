package logging

import app.core.state.AppPreferences

/** Login/logout log lines and errors for the crash log, and the user id they are sent under. */
object LoggingUtils {
    @JvmStatic
    fun getSfUserId(): String = AppPreferences.sfUserId ?: ""

    @JvmStatic
    fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)

    @JvmStatic
    fun logError(tag: String, message: String?) = CrashReporter.log(tag, "error: $message")

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)
}
