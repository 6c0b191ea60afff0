package errors

/**
 * Records a flow's failure and hands it on for the error state.
 */
object CrashReporter {
    @JvmStatic
    fun wrap(error: Throwable): Throwable {
        crash.CrashReporter.logException(error)
        return error
    }
}
