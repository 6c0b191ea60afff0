package core

import crash.CrashReporter

/**
 * Records a caught exception as a non-fatal crash report.
 */
object ErrorLogger {
    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)
}
