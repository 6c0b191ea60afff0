package strings

/** Analytics event names, as StringUtils.toEventName forms them. */
object EventNameUtils {

    @JvmStatic
    fun toEventName(name: String?): String = StringUtils.toEventName(name)
}
