package reporting

import analytics2.AnalyticsEvent
import org.json.JSONObject

/** Sends feed post actions (like, favourite ...) to analytics. */
object EventReporter {

    @JvmStatic
    fun logAnalyticsEvent(event: AnalyticsEvent, data: JSONObject?) = eventtracking.EventTracker.track(event, data)
}
