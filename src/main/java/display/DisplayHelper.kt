package display

import androidx.core.text.BidiFormatter

/**
 * Wraps text for display inside a line that may run right-to-left, so numbers and units such as
 * "1.2 MB" keep their order.
 */
object DisplayHelper {
    @JvmStatic
    fun formatText(text: String?): String = if (text == null) "" else BidiFormatter.getInstance().unicodeWrap(text)
}
