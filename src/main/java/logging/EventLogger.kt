package logging

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import org.json.JSONObject

/** Records named app events (such as a failed share) in the crash log. */
class EventLogger private constructor() {
    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance

        @JvmStatic
        fun logEvent(eventName: String) = CrashReporter.log("Event", eventName)

        /** Sends an analytics event with its properties. */
        @JvmStatic
        fun log(event: AnalyticsEvent, properties: JSONObject) = AnalyticsTracker.track(event, properties)
    }
}
