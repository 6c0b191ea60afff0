package app.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ClickableSpan
import app.mention.NavigationEvent
import linkspan.LinkSpans

/** The navigation events and styling of the tappable names in a content breadcrumb. */
object SpanHelper {

    /** Opening the site [siteId], shown as [siteName]. */
    @JvmStatic
    fun siteEvent(siteName: String?, siteId: String?): NavigationEvent = LinkSpans.forSite(siteName, siteId)

    /** Opening the profile of the user [userId]. */
    @JvmStatic
    fun profileEvent(userId: String?): NavigationEvent = LinkSpans.forProfile(userId)

    /** Makes [start]..[end] of [text] tappable through [span], drawn in [color] with [typeface]. */
    @JvmStatic
    fun applyClickSpan(span: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface) =
        LinkSpans.applySpan(span, text, start, end, color, typeface)
}
