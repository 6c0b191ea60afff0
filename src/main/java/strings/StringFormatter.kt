package strings

import java.util.Locale

/**
 * Fills a resource template with its values in the device locale; a template without placeholders
 * ("Posting in") is followed by the values, as the other screens join that label and the site name.
 */
object StringFormatter {

    @JvmStatic
    fun format(template: String, vararg args: Any?): String =
        if (template.contains('%')) String.format(Locale.getDefault(), template, *args) else (listOf<Any?>(template) + args).joinToString(" ")
}
