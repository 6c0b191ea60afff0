package eventtracking

import common.AppHelper
import org.json.JSONObject

/**
 * Sends a feed analytics event (for example a comment update) with its properties.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: Any?, properties: JSONObject?) = AppHelper.trackEvent(event, properties)

    @JvmStatic
    fun getInstance(): EventTracker = this

    /** Sends [event] with [properties] to the analytics backend. */
    @JvmStatic
    fun track(event: analytics2.AnalyticsEvent, properties: JSONObject?) =
        analytics2.AnalyticsTracker.track(event, properties ?: JSONObject())

    @JvmStatic
    fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, properties: JSONObject?) = track(event, properties)
}
