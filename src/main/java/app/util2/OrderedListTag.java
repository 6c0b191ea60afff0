/*
 * List entry for an ordered list: prefixes each item with its number, counting from 1 per list.
 */
package app.util2;

import android.text.Editable;
import android.text.style.LeadingMarginSpan;

public final class OrderedListTag extends BackKeyListener {
    public int itemNumber = 1;

    @Override
    public final Object[] createSpans(int indentLevel) {
        // Indent is 0 at depth 1 and 20 at any deeper depth: depth 3 gives 40 - 20 = 20.
        int margin = (indentLevel - 1) * 20;
        int indent = indentLevel > 2 ? margin - (indentLevel - 2) * 20 : margin;
        return new Object[]{new LeadingMarginSpan.Standard(indent)};
    }

    @Override
    public final void openItem(Editable output) {
        super.openItem(output);
        output.append(Integer.toString(itemNumber++)).append(". ");
    }
}
