/*
 * Gives every RecyclerView item the constructor's left inset and zero right and bottom insets;
 * only adapter position 0 has its top set, also to zero.
 */
package app.widget.text

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingItemDecoration(val spacingLeft: Int) : RecyclerView.ItemDecoration() {

    val spacingRight = 0

    val spacingTop = 0

    val spacingBottom = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        if (position == 0) {
            outRect.top = spacingTop
        }
        outRect.left = spacingLeft
        outRect.right = spacingRight
        outRect.bottom = spacingBottom
    }
}
