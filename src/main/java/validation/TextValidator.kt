package validation

import strings.StringUtils

/** Checks of text typed by the user. */
object TextValidator {

    @JvmStatic
    fun isValidText(value: CharSequence?): Boolean = StringUtils.isNotBlank(value)
}
