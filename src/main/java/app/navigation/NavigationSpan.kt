package app.navigation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.mention.NavigationEvent
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan

/**
 * A tappable name in a breadcrumb or post: a tap hands [event] to [handler]; the text is drawn in
 * [color] without an underline. [kind] is kept for the callers that tell their spans apart.
 */
class NavigationSpan(
    private val event: NavigationEvent,
    private val handler: SharedPostSpan.SharedSpanClickInterface,
    private val color: Int,
    val kind: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        handler.onSharedPostClick(event)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
