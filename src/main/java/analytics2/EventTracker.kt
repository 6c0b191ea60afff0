package analytics2

import android.os.Bundle
import android.util.Log
import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * Sends app events to Firebase Analytics: the event's name in lower case, with the JSON
 * properties flattened into the event's parameters. Nothing is sent (only logged) when Firebase
 * is not set up.
 */
object EventTracker {

    private fun analytics(): FirebaseAnalytics? = try {
        FirebaseAnalytics.getInstance(AppContext.context)
    } catch (e: RuntimeException) {
        Log.w("EventTracker", "analytics unavailable: " + e.message)
        null
    }

    /** Copies [json]'s values into a bundle: strings, numbers and booleans as such, anything else as text. */
    @JvmStatic
    fun toBundle(json: JSONObject?): Bundle {
        val bundle = Bundle()
        if (json == null) return bundle
        for (key in json.keys()) {
            when (val value = json.opt(key)) {
                null, JSONObject.NULL -> {}
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        analytics()?.logEvent(name.lowercase(java.util.Locale.ENGLISH), params)
    }

    @JvmStatic
    fun track(event: AnalyticsEvent, properties: JSONObject?) = logEvent(event.name, toBundle(properties))
}

/** Top-level form of [EventTracker.track]. */
fun track(event: AnalyticsEvent, properties: JSONObject?) = EventTracker.track(event, properties)
