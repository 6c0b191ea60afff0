/*
 * Splits one fixed spacing across the columns of a GridLayoutManager so that neighbouring items
 * share a single gap, and every row except the first gets that gap above it; any other layout
 * manager gets no offsets.
 */
package app.widget.text

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spacing: Int, // spacing between grid items
) : RecyclerView.ItemDecoration() {

    val includeEdge = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // With spacing 12 and 3 spans, the left/right pairs are 0/8, 4/4 and 8/0, so each
                // pair of neighbours adds up to 12 and the outer edges get 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }
}
