package scroll

import androidx.core.widget.NestedScrollView
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import utils.AppUtils

/**
 * Scroll listener of the zeus reply screen's scroll view (kind 1, the only kind the screen uses):
 * like the core reply screen, every scroll closes the reply box's keyboard, and when the screen was
 * opened on a highlighted reply the highlight is cleared a while after the user scrolls.
 */
class ReplyScrollListener(private val fragment: ReplyFragment, private val kind: Int) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (kind == 1 && fragment.isAdded) {
            AppUtils.hideKeyboard(fragment.replyPostEditText)
            if (!fragment.highlightPostOrComment.isNullOrEmpty()) {
                fragment.clearHighlightDelayed()
            }
        }
    }
}
