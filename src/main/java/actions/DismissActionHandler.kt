package actions

import app.analytics.AnalyticsTracker

/** Reports that the user dismissed the org chart layover ("Cancel" tap). */
class DismissActionHandler private constructor() {

    fun onDismiss() {
        AnalyticsTracker.logOrgChartLayover()
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { DismissActionHandler() }

        @JvmStatic
        fun getInstance(): DismissActionHandler = instance
    }
}
