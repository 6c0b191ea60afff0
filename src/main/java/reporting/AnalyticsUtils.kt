package reporting

import analytics2.AnalyticsEvent
import org.json.JSONObject

/** Sends a screen's analytics event with its properties. */
object AnalyticsUtils {

    @JvmStatic
    fun logAnalyticsEvent(event: AnalyticsEvent, data: JSONObject?) = eventtracking.EventTracker.track(event, data)
}
