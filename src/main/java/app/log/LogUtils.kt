package app.log

import app.crash.CrashReporter

/** Log lines under a tag; each also becomes a crash-report breadcrumb. */
object LogUtils {
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
}

object AppLogger {
    @JvmStatic fun log(tag: String, message: String?) = CrashReporter.log(tag, message)
    /** Debug line: any value is logged by its text (null as "null"). */
    @JvmStatic fun d(tag: String, message: Any?) = CrashReporter.log(tag, message.toString())
}
