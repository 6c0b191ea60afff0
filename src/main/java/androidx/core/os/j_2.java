package androidx.core.os;

import android.text.Html;
import android.text.Spanned;

import java.util.Collection;
import java.util.function.Predicate;

/** Calls of API 24 and later. */
public final class j_2 {
    private j_2() {
    }

    /** {@code html} as styled text, in the legacy mode, with {@code tagHandler} for unknown tags. */
    public static Spanned h(String html, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, tagHandler);
    }

    /** Removes the elements {@code filter} accepts; true if any were removed. */
    public static <T> boolean w(Collection<T> collection, Predicate<? super T> filter) {
        return collection.removeIf(filter);
    }
}
