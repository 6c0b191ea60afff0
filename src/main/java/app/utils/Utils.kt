package app.utils

/** Text checks of the editor converters. */
object Utils {

    /** True when the text holds more than blanks and is not the literal "null". */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = strings.StringUtils.hasText(value)
}
