package errors

import crash.CrashReporter

/**
 * Records a caught exception as a non-fatal crash report.
 */
object ExceptionReporter {
    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)
}
