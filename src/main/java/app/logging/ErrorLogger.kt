package app.logging

import app.crash.CrashReporter

/** Reports handled exceptions from adapters and click handlers. */
object ErrorLogger {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun log(e: Throwable?) = CrashReporter.report(e)
}
