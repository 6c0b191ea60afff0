package app.util;

import android.annotation.TargetApi;
import android.text.Html;
import android.text.Spanned;

/** HTML to styled text on API 24 and later, with the legacy block layout of the older fromHtml. */
public final class HtmlParser {

    private HtmlParser() {
    }

    @TargetApi(24)
    public static Spanned parseHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }
}
