package app.util;

import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

/** An open ul: each item gets a bullet, indented 20 per nesting level like NumberedListSpan. */
public final class BulletListSpan extends ListItemSpan {

    /**
     * Nested bullet spans add their own margin, so the bullet gap is reduced by the bullet's
     * leading margin and by the indent of the deeper levels to keep the text aligned.
     */
    @Override
    public final Object[] createSpans(int nesting) {
        int bulletGap = 10;
        if (nesting > 1) {
            bulletGap = 10 - ListTagHandler.bulletSpan.getLeadingMargin(true);
            if (nesting > 2) {
                bulletGap -= (nesting - 2) * 20;
            }
        }
        return new Object[]{new LeadingMarginSpan.Standard((nesting - 1) * 20), new BulletSpan(bulletGap)};
    }
}
