/*
 * Renders HTML lists as spans for Html.fromHtml. replaceListTags renames the list tags to names
 * the framework does not recognise, so they reach handleTag. handleTag keeps a stack of open lists
 * and, on each closing item tag, wraps that item's text in the spans its list produces for the
 * current nesting depth.
 */
package app.util;

import android.text.Editable;
import android.text.Html;
import android.text.style.BulletSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

public final class ListTagHandler implements Html.TagHandler {
    public static final BulletSpan bulletSpan = new BulletSpan(10);
    public final Stack<ListItemSpan> openTags = new Stack();

    public static String replaceListTags(String str) {
        if (str == null) {
            return null;
        }
        // Example: "<ul><li>A</li></ul>" becomes "<UAL><LAI>A</LAI></UAL>". An empty paragraph is
        // put before every img tag and after each self-closing one, so images sit on their own
        // lines.
        return str.replace("<ul", "<UAL").replace("</ul>", "</UAL>").replace("<ol", "<OAL").replace("</ol>", "</OAL>").replace("<dd", "<DAD").replace("</dd>", "</DAD>").replace("<li", "<LAI").replace("</li>", "</LAI>").replaceAll("<img", "<p></p><img").replaceAll("(<img[^>]+/>)", "$1<p></p>");
    }

    @Override
    public final void handleTag(boolean z, String str, Editable editable, XMLReader xMLReader) {
        if ("UAL".equalsIgnoreCase(str)) {
            if (z) {
                // Stack size is the nesting depth later passed to createSpans; a new
                // NumberedListSpan for each ordered list restarts numbering at 1.
                this.openTags.push(new BulletListSpan());
            } else {
                this.openTags.pop();
            }
        } else if ("OAL".equalsIgnoreCase(str)) {
            if (z) {
                this.openTags.push(new NumberedListSpan());
            } else {
                this.openTags.pop();
            }
        } else if ("LAI".equalsIgnoreCase(str)) {
            if (z) {
                // An item outside any list makes peek throw EmptyStackException.
                this.openTags.peek().startItem(editable);
            } else {
                ListItemSpan listItemSpan = this.openTags.peek();
                int size = this.openTags.size();
                int length = editable.length();
                // Character 10 is '\n'; a non-empty item that does not end in one gets a line
                // break, so the span covers whole lines.
                if (!(length <= 0 || editable.charAt(length - 1) == 10)) {
                    editable.append("\r\n");
                }
                Object[] spans = listItemSpan.createSpans(size);
                length = editable.length();
                ListItemSpan listItemSpan2 = null;
                ListItemSpan[] itemSpans = editable.getSpans(0, editable.length(), ListItemSpan.class);
                if (itemSpans.length != 0) {
                    listItemSpan2 = itemSpans[itemSpans.length - 1];
                }
                // The newest ListItemSpan in the text marks where this item began; it is removed
                // and replaced by the list's spans, and an empty item (start equal to end) gets
                // none.
                int spanStart = editable.getSpanStart(listItemSpan2);
                editable.removeSpan(listItemSpan2);
                if (spanStart != length) {
                    for (Object span : spans) {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later is not
                        // pulled into this item.
                        editable.setSpan(span, spanStart, length, 33);
                    }
                }
            }
        }
    }
}
