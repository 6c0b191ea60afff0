package eventname

/**
 * Analytics event names for the org chart screens, in the formatted form analytics accepts.
 */
object EventNames {
    @JvmStatic
    fun format(key: String): String = events.EventNames.format(key)
}
