package crash

/**
 * Records a flow's failure as a non-fatal crash report and hands the same error on.
 */
fun Throwable.toCrashError(): Throwable {
    CrashReporter.logException(this)
    return this
}
