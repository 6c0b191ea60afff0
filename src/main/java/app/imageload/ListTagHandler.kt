/*
 * Handles the custom UAL, OAL and LAI tags during Html.fromHtml. List tags push or pop a span on
 * listStack. An opening item asks the top span to write its marker, and a closing item swaps that
 * marker's mark for indent spans over the item's text. Items must sit inside a list tag, since
 * peek on an empty stack throws EmptyStackException.
 */
package app.imageload

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BulletSpan
import java.util.Stack
import org.xml.sax.XMLReader

class ListTagHandler : Html.TagHandler {
    val listStack = Stack<ListSpan>()

    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader?) {
        if ("UAL".equals(tag, ignoreCase = true)) {
            if (opening) {
                listStack.push(UnorderedListSpan())
            } else {
                listStack.pop()
            }
        } else if ("OAL".equals(tag, ignoreCase = true)) {
            if (opening) {
                listStack.push(OrderedListSpan())
            } else {
                listStack.pop()
            }
        } else if ("LAI".equals(tag, ignoreCase = true)) {
            if (opening) {
                listStack.peek().applyMarker(output)
            } else {
                // Closing a list item: indent the text written since its marker
                val listItemSpan = listStack.peek()
                // The level is the number of open lists; an item in a list nested inside another
                // gets level 2.
                val nestedLevel = listStack.size
                if (output.isNotEmpty() && output[output.lastIndex] != '\n') {
                    output.append("\r\n")
                }
                val spans = listItemSpan.createSpans(nestedLevel)
                val length = output.length
                val spanned = output.getSpans(0, output.length, ListSpan::class.java)
                // The last ListSpan returned is taken as this item's opening mark, and it is
                // removed below so no later item reuses it.
                val previousListSpan = if (spanned.isEmpty()) null else spanned[spanned.size - 1]
                val where = output.getSpanStart(previousListSpan)
                output.removeSpan(previousListSpan)
                if (where != length) {
                    for (span in spans) {
                        output.setSpan(span, where, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    companion object {
        val bulletSpan = BulletSpan(10)
    }
}
