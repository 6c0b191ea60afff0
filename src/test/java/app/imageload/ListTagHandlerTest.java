/*
 * Checks that ListTagHandler numbers ordered list items and indents nested ones when Html.fromHtml
 * hands it the app's custom list tags.
 */
package app.imageload;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTagHandlerTest {
    @Test
    public void orderedListItemsAreNumberedAndNestedItemsIndented() {
        // Html.fromHtml passes tags it does not know, here oal and lai, to the handler given as
        // the third argument.
        Spanned text = Html.fromHtml("<oal><lai>one</lai><lai>two<oal><lai>inner</lai></oal></lai></oal>", null,
                new ListTagHandler());
        String plain = text.toString();
        assertEquals(0, plain.indexOf("1. one"));
        assertEquals(true, plain.contains("2. two"));
        // Numbering starts again at 1 inside the nested list.
        assertEquals(true, plain.contains("1. inner"));
        int inner = plain.indexOf("1. inner");
        LeadingMarginSpan[] margins = text.getSpans(inner, inner + 1, LeadingMarginSpan.class);
        int widest = 0;
        // Several margin spans may cover the inner item, so the widest is taken; the nested level
        // comes to 20.
        for (LeadingMarginSpan margin : margins) widest = Math.max(widest, margin.getLeadingMargin(true));
        assertEquals(20, widest);
    }
}
