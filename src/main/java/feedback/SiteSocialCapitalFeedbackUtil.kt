package feedback

import app.analytics4.AnalyticsLogger

/** Keeps the analytics user properties (user id and profile traits) in step with the signed-in user. */
class SiteSocialCapitalFeedbackUtil private constructor() {

    /** Sends the current user's id and properties to analytics. */
    fun setUserProperties() = AnalyticsLogger.setUserProperties()

    companion object {
        private val instance = SiteSocialCapitalFeedbackUtil()

        @JvmStatic
        fun getInstance(): SiteSocialCapitalFeedbackUtil = instance
    }
}
