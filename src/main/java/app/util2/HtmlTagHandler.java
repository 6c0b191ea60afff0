/*
 * Lets Html.fromHtml render nested lists with indentation. Each ul or ol opens and closes as an
 * entry on a stack, with the innermost on top. When an item opens, the top list marks its start.
 * When the item closes, the text from that mark to the end gets the list's spans, sized by the
 * stack depth. preprocessHtml must run on the HTML first, since handleTag only sees the renamed
 * tags.
 */
package app.util2;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

public final class HtmlTagHandler implements Html.TagHandler {

    public static final BulletSpan bulletSpan = new BulletSpan(10);
    /**
     * Peek and pop on an empty stack throw EmptyStackException, so an item or list close outside
     * any open list fails.
     */
    public final Stack tagStack = new Stack();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {
        if ("UAL".equalsIgnoreCase(tag)) {
            if (opening) {
                tagStack.push(new ContentRepository());
            } else {
                tagStack.pop();
            }
        } else if ("OAL".equalsIgnoreCase(tag)) {
            if (opening) {
                tagStack.push(new OrderedListTag());
            } else {
                tagStack.pop();
            }
        } else if ("LAI".equalsIgnoreCase(tag)) {
            if (opening) {
                ((BackKeyListener) tagStack.peek()).openItem(output);
            } else {
                BackKeyListener listTag = (BackKeyListener) tagStack.peek();
                // Items of a top-level list get depth 1; items of a list nested once get 2.
                int indentLevel = tagStack.size();
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\r\n");
                }
                Object[] spans = listTag.createSpans(indentLevel);
                int end = output.length();
                // The last BackKeyListener span in the text stands for this item's start; removing
                // it keeps later items from using it again.
                BackKeyListener[] marks = output.getSpans(0, output.length(), BackKeyListener.class);
                BackKeyListener lastMark;
                if (marks.length == 0) {
                    lastMark = null;
                } else {
                    lastMark = marks[marks.length - 1];
                }
                int start = output.getSpanStart(lastMark);
                output.removeSpan(lastMark);
                // Indent the text of the finished list item
                if (start != end && start >= 0) {
                    for (Object span : spans) {
                        output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    public static String overrideTags(String html) {
        return preprocessHtml(html);
    }

    /** Same as preprocessHtml: readies html for Html.fromHtml with this handler. */
    public static String prepare(String html) {
        return preprocessHtml(html);
    }

    /** Same as preprocessHtml: readies html for Html.fromHtml with this handler. */
    public static String prepareHtml(String html) {
        return preprocessHtml(html);
    }

    // Renames list tags so that Html hands them to this handler
    public static String preprocessHtml(String html) {
        if (html == null) return null;
        // Html.fromHtml hands tags it doesn't know to the TagHandler; handleTag has no DAD branch,
        // so dd tags are passed in and ignored.
        return html.replace("<ul", "<UAL")
                .replace("</ul>", "</UAL>")
                .replace("<ol", "<OAL")
                .replace("</ol>", "</OAL>")
                .replace("<dd", "<DAD")
                .replace("</dd>", "</DAD>")
                .replace("<li", "<LAI")
                .replace("</li>", "</LAI>")
                .replaceAll("<img", "<p></p><img")
                .replaceAll("(<img[^>]+/>)", "$1<p></p>");
    }
}
