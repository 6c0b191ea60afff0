package eventnames

/**
 * Analytics event name for a raw event name taken from a server response.
 */
object EventNameFormatter {
    @JvmStatic
    fun toEventName(name: String?): String = events.EventNames.format(name ?: "")

    @JvmStatic
    fun format(name: String?): String = toEventName(name)
}
