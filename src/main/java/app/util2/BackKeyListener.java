package app.util2;

import android.text.Editable;
import android.text.Spanned;

/**
 * An open HTML list of HtmlTagHandler: it marks where each of its items starts and gives the spans
 * that format a finished item.
 */
public abstract class BackKeyListener {

    /**
     * Starts an item on a new line and leaves this list as a zero-length mark at the end of output;
     * the closing tag reads the mark back as the item's start.
     */
    public void openItem(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
        int end = output.length();
        output.setSpan(this, end, end, Spanned.SPAN_MARK_MARK);
    }

    /** The spans for an item of a list nested indentLevel deep (1 for a top-level list). */
    public abstract Object[] createSpans(int indentLevel);
}
