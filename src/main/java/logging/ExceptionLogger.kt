/*
 * Both methods forward unchanged to CrashReporter.logException, which drops null throwables.
 */
package logging

/** Reports caught exceptions through [CrashReporter]. */
object ExceptionLogger {
    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)

    @JvmStatic
    fun report(throwable: Throwable?) = CrashReporter.logException(throwable)
}
