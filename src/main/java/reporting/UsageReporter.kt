package reporting

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import org.json.JSONObject

/** Reports which launchpad entries (apps and links) people open. */
class UsageReporter private constructor() {

    /** One launchpad use: [type] is "app" or "link", [name] the entry's name. */
    fun logLaunchpad(type: String, name: String?) {
        val arguments = JSONObject()
        arguments.put("type", type)
        arguments.put("name", name ?: "")
        AnalyticsTracker.track(AnalyticsEvent.launchpadUsage, arguments)
    }

    companion object {
        private val instance = UsageReporter()

        @JvmStatic
        fun getInstance(): UsageReporter = instance
    }
}
