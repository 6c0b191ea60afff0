package app.util2;

import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

/** An unordered HTML list of HtmlTagHandler: each item gets a bullet, indented like the ordered lists. */
public final class ContentRepository extends BackKeyListener {

    @Override
    public final Object[] createSpans(int indentLevel) {
        int margin = (indentLevel - 1) * 20;
        // Levels above 2 stay at 20px, as in OrderedListTag.
        int indent = indentLevel > 2 ? margin - (indentLevel - 2) * 20 : margin;
        return new Object[]{new LeadingMarginSpan.Standard(indent), new BulletSpan(HtmlTagHandler.bulletSpan.getGapWidth())};
    }
}
