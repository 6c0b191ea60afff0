package text

import strings.StringUtils

/** Small text clean-ups for labels shown in lists. */
object TextHelper {

    /** [value] trimmed; "" for null or the literal "null". */
    @JvmStatic
    fun clean(value: String?): String =
        if (StringUtils.hasText(value)) value!!.trim() else ""

    @JvmStatic
    fun asString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun isValidString(value: CharSequence?): Boolean = StringUtils.isValidString(value)
}
