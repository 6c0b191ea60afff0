package text

import strings.StringUtils

/** Joining and checks for the login and upload replies. */
object StringHelper {

    /** The parts joined in order; null parts are left out. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.filterNotNull().joinToString("")

    @JvmStatic
    fun eventName(name: String?): String = StringUtils.toEventName(name)

    @JvmStatic
    fun hasValue(value: CharSequence?): Boolean = StringUtils.hasValue(value)
}
