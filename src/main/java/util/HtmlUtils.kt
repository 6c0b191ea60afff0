/*
 * Turns reply HTML into styled text; null input becomes empty text.
 */
package util

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi

/** HTML rendering of replies. */
object HtmlUtils {

    /**
     * Callers must be on API 24 or later.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @JvmStatic
    fun fromHtml(html: String?, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
}
