/*
 * Base for list markers: applyMarker ends any unfinished line, then leaves this span as a
 * zero-width mark where the item's text starts.
 */
package app.imageload

import android.text.Editable
import android.text.Spannable

abstract class ListSpan {
    abstract fun createSpans(nestedLevel: Int): Array<Any>
    open fun applyMarker(text: Editable) {
        if (text.isNotEmpty() && text[text.lastIndex] != '\n') {
            text.append("\r\n")
        }
        val length = text.length
        text.setSpan(this, length, length, Spannable.SPAN_MARK_MARK)
    }
}
