/*
 * Ordered-list span that prefixes each item with a running number and ". ", indented by nesting
 * depth.
 */
package app.util;

import android.text.Editable;
import android.text.style.LeadingMarginSpan;

public final class NumberedListSpan extends ListItemSpan {
    public int itemNumber = 1;

    @Override
    public final Object[] createSpans(int i) {
        // Depth 1 gives 0, depth 2 gives 20, and depth 3 gives 40 - 20 = 20, so every level past
        // the first gets a 20 px margin.
        int i2 = ((i - 1) * 20) + 0;
        if (i > 2) {
            i2 -= (i - 2) * 20;
        }
        return new Object[]{new LeadingMarginSpan.Standard(i2)};
    }

    @Override
    public final void startItem(Editable editable) {
        super.startItem(editable);
        editable.append(Integer.toString(this.itemNumber++)).append(". ");
    }
}
