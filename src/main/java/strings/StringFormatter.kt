package strings

import java.util.Locale

/** Fills a resource template ("Posting in %1$s") with its values in the device locale. */
object StringFormatter {

    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(Locale.getDefault(), template, *args)
}
