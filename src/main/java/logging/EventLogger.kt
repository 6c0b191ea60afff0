package logging

/** Records named app events (such as a failed share) in the crash log. */
class EventLogger private constructor() {
    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance

        @JvmStatic
        fun logEvent(eventName: String) = CrashReporter.log("Event", eventName)
    }
}
