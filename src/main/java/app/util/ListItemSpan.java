package app.util;

import android.text.Editable;
import android.text.Spanned;

/**
 * An open list (ul or ol) while ListTagHandler reads the html. Each item start leaves this object
 * as a zero-length mark at the item's first character; at the item's end the handler finds that
 * mark and replaces it with the spans createSpans returns for the list's nesting level.
 */
public abstract class ListItemSpan {

    /** Spans covering one finished item; nesting is the number of lists open, 1 for a top list. */
    public abstract Object[] createSpans(int nesting);

    /**
     * Starts an item on its own line and marks where it begins. The mark keeps its offset when the
     * item text is appended after it.
     */
    public void startItem(Editable editable) {
        int length = editable.length();
        if (length > 0 && editable.charAt(length - 1) != '\n') {
            editable.append("\n");
        }
        length = editable.length();
        editable.setSpan(this, length, length, Spanned.SPAN_MARK_MARK);
    }
}
