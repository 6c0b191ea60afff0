package tracking

import analytics2.AnalyticsEvent
import org.json.JSONObject

/** Sends [event] with [properties] to analytics. */
fun logAnalyticsEvent(event: AnalyticsEvent, properties: JSONObject?) = eventtracking.EventTracker.track(event, properties)
