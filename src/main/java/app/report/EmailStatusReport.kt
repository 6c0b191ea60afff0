package app.report

import analytics2.AnalyticsEvent

/**
 * The outcome of an e-mail step (the work e-mail lookup, a sign-in link) sent to analytics:
 * [event] names it; the address, the status and, for a failure, the error code and message.
 */
data class EmailStatusReport(
    val event: AnalyticsEvent?,
    val email: String?,
    val status: String?,
    val errorCode: Int?,
    val errorMessage: String?
)
