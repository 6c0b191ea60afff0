package errors

import crash.CrashReporter

/**
 * Error callback of subscriptions whose failures are only recorded as non-fatal crash reports.
 */
object SubscribeErrorHandler : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (error is Throwable) CrashReporter.logException(error)
    }
}
