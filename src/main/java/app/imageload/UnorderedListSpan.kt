package app.imageload

import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan

/** A bulleted list: every item gets a bullet, indented 20 more for each level of nesting. */
class UnorderedListSpan : ListSpan() {

    override fun createSpans(nestedLevel: Int): Array<Any> {
        val indent = (nestedLevel - 1) * 20
        return arrayOf(LeadingMarginSpan.Standard(indent), BulletSpan(10))
    }
}
