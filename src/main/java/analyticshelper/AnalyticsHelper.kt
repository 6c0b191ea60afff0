package analyticshelper

import analytics2.AnalyticsEvent
import analytics2.EventTracker
import org.json.JSONObject

/** Sends an app event with its properties. */
object AnalyticsHelper {
    @JvmStatic fun logAnalyticsEvent(event: AnalyticsEvent, properties: JSONObject?) = EventTracker.track(event, properties)
}
