package linkspan

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import app.mention.NavigationEvent

/** Tappable names inside feed text: the navigation each one opens, and its styling. */
object LinkSpans {

    /** Opening the site [siteId], shown as [siteName]. */
    @JvmStatic
    fun forSite(siteName: String?, siteId: String?): NavigationEvent =
        NavigationEvent(siteId, "site", siteId, null, null, null, siteName, null, null)

    /** Opening the profile of the user [userId]. */
    @JvmStatic
    fun forProfile(userId: String?): NavigationEvent =
        NavigationEvent(userId, "profile", null, null, null, null, null, null, null)

    /**
     * Makes [start]..[end] of [text] tappable through [clickSpan], drawn in [color] with
     * [typeface]; a range outside the text is left alone.
     */
    @JvmStatic
    fun applySpan(clickSpan: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface) {
        if (start < 0 || end > text.length || start >= end) return
        text.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
