package logging

import org.json.JSONObject

/** Log lines, exceptions and analytics events, all recorded through [CrashReporter]. */
object LogUtils {
    @JvmStatic
    fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)

    /** Records the event under its constant name with its parameters. */
    @JvmStatic
    fun logEvent(event: Enum<*>, params: JSONObject?) =
        CrashReporter.log("Analytics", event.name + " " + (params?.toString() ?: "{}"))
}
