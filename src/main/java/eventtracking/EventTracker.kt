package eventtracking

import common.AppHelper
import org.json.JSONObject

/**
 * Sends a feed analytics event (for example a comment update) with its properties.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: Any?, properties: JSONObject?) = AppHelper.trackEvent(event, properties)
}
