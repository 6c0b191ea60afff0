package eventnames

/**
 * Analytics event name for an event key such as "EVENT_LOGIN".
 */
object AnalyticsEventNames {
    @JvmStatic
    fun getEventName(key: String): String = events.EventNames.format(key)
}
