package errorlog

import crash.CrashReporter

/**
 * Records a caught exception as a non-fatal crash report.
 */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable?) = CrashReporter.logException(e)
}
