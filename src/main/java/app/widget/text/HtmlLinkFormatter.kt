/*
 * Parses an HTML fragment into styled text and writes it over a range of a MentionEditText,
 * replacing every URLSpan with a LinkClickableSpan that points back to this formatter. When a link
 * is clicked, that span reads linkCallbacks and linkListener from here, so they must be filled
 * before the user taps.
 */
package app.widget.text

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.URLSpan
import app.imageload.ListTagHandler
import app.imageload.PicassoImageGetter
import app.common.CommonUtils
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.commons.views.mentionAndTopic.MentionEditText
import java.util.HashMap

class HtmlLinkFormatter(val linkListener: ExpandCollapseTextViewLinksClickInterface?, seeMore: String) {

    val imageGetter: PicassoImageGetter = PicassoImageGetter(0)

    val linkCallbacks = HashMap<Any?, Any?>()

    fun setFormattedText(textView: MentionEditText, html: String?, start: Int, end: Int) {
        val bulletSpan: BulletSpan = ListTagHandler.bulletSpan
        // The list and definition tags are renamed so the framework parser treats them as unknown
        // and hands them to ListTagHandler; the match is case-sensitive, so uppercase tags keep
        // their names.
        var html = html?.replace("<ul", "<UAL")?.replace("</ul>", "</UAL>")?.replace("<ol", "<OAL")?.replace("</ol>", "</OAL>")?.replace("<dd", "<DAD")?.replace("</dd>", "</DAD>")?.replace("<li", "<LAI")?.replace("</li>", "</LAI>")
        if (html != null) {
            html = CommonUtils.regexReplace("<img", html, "<p></p><img")
            html = CommonUtils.regexReplace("(<img[^>]+/>)", html, "$1<p></p>")
        }
        imageGetter.attach(textView.context, textView)
        var sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, ListTagHandler())
        } else {
            Html.fromHtml(html, imageGetter, ListTagHandler())
        }
        // fromHtml ends block elements with newlines, so "<p>Hi</p>" would leave trailing breaks;
        // they are removed one at a time.
        while (sequence.isNotEmpty() && sequence[sequence.length - 1] == '\n') {
            sequence = sequence.subSequence(0, sequence.length - 1)
        }
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        // Each replacement keeps the original span's start, end and flags.
        for (span in urls) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            if (span != null) {
                val link = LinkClickableSpan(this, span)
                strBuilder.setSpan(link, start, end, flags)
                strBuilder.removeSpan(span)
            }
        }

        // The replaced range starts one before start, so start 5 and end 9 overwrite indices 4 to
        // 8; start must be at least 1.
        textView.text?.replace(start - 1, end, strBuilder)
    }
}
