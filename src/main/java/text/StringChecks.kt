package text

import strings.StringUtils

/** Presence checks used by the home and post screens. */
object StringChecks {

    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = StringUtils.hasText(value)

    @JvmStatic
    fun isValid(value: CharSequence?): Boolean = StringUtils.isValid(value)
}
