package app.status

import analytics2.AnalyticsEvent

/**
 * The outcome of a step sent to analytics: [event] names it; the status and, for a failure, the
 * error code and message.
 */
data class StatusReport(
    val event: AnalyticsEvent?,
    val status: String?,
    val errorCode: Int?,
    val errorMessage: String?
)
