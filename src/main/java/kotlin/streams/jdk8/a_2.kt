/*
 * Java callers reach both functions as statics of HtmlTextKt; a null source parses as empty text,
 * and f passes the image getter that e leaves out.
 */
@file:JvmName("HtmlTextKt")

package kotlin.streams.jdk8

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Html text as styled text (HtmlCompat.fromHtml in legacy mode). */
object a_2 {

    @JvmStatic
    fun e(source: String?, tagHandler: Html.TagHandler?): Spanned =
        HtmlCompat.fromHtml(source ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, null, tagHandler)

    @JvmStatic
    fun f(source: String?, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        HtmlCompat.fromHtml(source ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
}
