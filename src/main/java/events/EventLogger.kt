/*
 * One shared instance logs each event through the analytics instance for the app context after
 * formatting the key, so "EVENT_INSTALL" is sent as "event_install".
 */
package events

import android.os.Bundle
import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends analytics events under their formatted names.
 */
class EventLogger private constructor() {
    fun logEvent(key: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(AppContext.instance).logEvent(EventNames.format(key), params)
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance
    }
}
