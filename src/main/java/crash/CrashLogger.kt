package crash

/**
 * Records a caught exception as a non-fatal crash report.
 */
object CrashLogger {
    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)
}
