/*
 * Robolectric tests of ListTagHandler used with Html.fromHtml. replaceListTags rewrites the list
 * tags before parsing, and the handler then gives unordered items a BulletSpan and ordered items a
 * "n. " number with no bullet. A null input stays null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTagHandlerTest {
    /** Content html as ExpandableTextHelper shows it: list tags renamed, then handled. */
    private static Spanned render(String html) {
        // A null image getter is passed, so any images in the html are not loaded.
        return Html.fromHtml(ListTagHandler.replaceListTags(html), null, new ListTagHandler());
    }

    @Test
    public void bulletListItemsGetBulletsAndOrderedItemsNumbers() {
        Spanned text = render("<ul><li>apple</li></ul><ol><li>first</li><li>second</li></ol>");
        String plain = text.toString();
        int apple = plain.indexOf("apple");
        // Exactly one BulletSpan covers the first character of the unordered item.
        assertEquals(1, text.getSpans(apple, apple + 1, BulletSpan.class).length);
        assertTrue(plain.contains("1. first"));
        assertTrue(plain.contains("2. second"));
        int first = plain.indexOf("1. first");
        // Ordered items carry their numbers in the text instead of a bullet span.
        assertEquals(0, text.getSpans(first, first + 1, BulletSpan.class).length);
    }

    @Test
    public void nullHtmlStaysNull() {
        assertEquals(null, ListTagHandler.replaceListTags(null));
    }
}
