package util

/** Analytics event names in the form the analytics backend accepts. */
object FirebaseUtils {

    @JvmStatic
    fun toEventName(name: String?): String = strings.StringUtils.toEventName(name)
}
