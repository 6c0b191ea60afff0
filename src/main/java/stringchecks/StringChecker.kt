package stringchecks

import strings.StringUtils

/** Presence checks of the zeus home screen. */
object StringChecker {

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = StringUtils.isNotEmpty(value)

    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = StringUtils.hasText(value)
}
