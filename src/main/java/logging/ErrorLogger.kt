package logging

/** Reports caught exceptions and log lines through [CrashReporter]. */
object ErrorLogger {
    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)

    @JvmStatic
    fun log(throwable: Throwable?) = CrashReporter.logException(throwable)

    @JvmStatic
    fun log(tag: String, message: String?) = CrashReporter.log(tag, message)
}
