/*
 * Numbers items from 1, writing "n. " after each marker, and indents closed items by nesting
 * level.
 */
package app.imageload

import android.text.Editable
import android.text.style.LeadingMarginSpan

class OrderedListSpan : ListSpan() {
    var counter = 1

    override fun createSpans(nestedLevel: Int): Array<Any> {
        // Level 1 gives 0 and level 2 gives 20; deeper levels stay at 20, e.g. level 3 is 40 minus
        // 20.
        var indent = (nestedLevel - 1) * 20
        if (nestedLevel > 2) {
            indent -= (nestedLevel - 2) * 20
        }
        return arrayOf(LeadingMarginSpan.Standard(indent))
    }

    override fun applyMarker(text: Editable) {
        super.applyMarker(text)
        text.append((counter++).toString()).append(". ")
    }
}
