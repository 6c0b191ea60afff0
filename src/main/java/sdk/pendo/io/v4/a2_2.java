package sdk.pendo.io.v4;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns HTML markup into styled text with the legacy (API 24+) flags.
 */
public final class a2_2 {

    private a2_2() {
    }

    public static Spanned c(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
