/*
 * Sends handled exceptions and tagged info lines to the crash reporter; several objects offer the
 * same two calls under different names, each forwarding straight to CrashReporter.
 */
package app.logging

import app.crash.CrashReporter

/** Reports handled exceptions from adapters and click handlers. */
object ErrorLogger {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun log(e: Throwable?) = CrashReporter.report(e)
}

object Logger {
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
}

object LogUtils {
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
}

object CrashLogger {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
}
