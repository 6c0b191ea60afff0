package errorlog

import crash.CrashReporter

/**
 * Records a caught exception as a non-fatal crash report.
 */
object ExceptionLogger {
    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)
}
