package sheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * Keeps a sheet [behavior] settling towards [targetState]: each frame re-posts itself on [view]
 * while the behaviour is still settling; [posted] tells whether a frame is already waiting.
 */
class SettleTracker(val behavior: Any, private val view: View) {
    var posted = false
    var targetState = 0

    fun settleTo(state: Int) {
        targetState = state
        if (!posted) {
            view.postOnAnimation(androidx.activity.a_2(this, 7))
            posted = true
        }
    }

    /** The drag helper whose settling this tracker continues; null counts as not settling. */
    var dragHelper: ViewDragHelper? = null
}
