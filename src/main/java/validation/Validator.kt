package validation

import strings.StringUtils

/** Checks of ids and labels before they are shown or used. */
object Validator {

    @JvmStatic
    fun isValid(value: CharSequence?): Boolean = StringUtils.isValid(value)
}
