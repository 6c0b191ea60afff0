package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ClickableSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mention.NavigationEvent
import linkspan.LinkSpans
import kotlinx.coroutines.CoroutineScope

/** Helpers of the content detail screen: its coroutine scope and the tappable breadcrumb names. */
object UiUtils {

    /** The scope of [viewModel], cancelled when it is cleared. */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Opening the site [siteId], shown as [siteName]. */
    @JvmStatic
    fun siteSpanEvent(siteName: String?, siteId: String?): NavigationEvent = LinkSpans.forSite(siteName, siteId)

    /** Opening the profile of the user [userId]. */
    @JvmStatic
    fun profileSpanEvent(userId: String?): NavigationEvent = LinkSpans.forProfile(userId)

    /** Makes [start]..[end] of [text] tappable through [span], drawn in [color] with [typeface]. */
    @JvmStatic
    fun setClickableSpan(span: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface) =
        LinkSpans.applySpan(span, text, start, end, color, typeface)
}
