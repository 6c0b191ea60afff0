package logging

/** Reports caught exceptions through [CrashReporter]. */
object CrashLogger {
    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)
}
