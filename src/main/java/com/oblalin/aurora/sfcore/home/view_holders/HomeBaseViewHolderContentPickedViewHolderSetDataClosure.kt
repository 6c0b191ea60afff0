/*
 * Resizes each child of a grid list as RecyclerView checks its params, but only when more than
 * three items are shown, picking a two-, three- or one-item width from the tablet-size checks on
 * the holder's RecyclerView metrics.
 */
package com.oblalin.aurora.sfcore.home.view_holders

import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.home.ContentPickedViewHolder
import app.util3.CoroutineLauncher
import app.home2.ViewUtils

// The context is not used by this constructor.
class HomeBaseViewHolderContentPickedViewHolderSetDataClosure constructor(
    spanCount: Int,
    private val itemCount: Int,
    private val holder: ContentPickedViewHolder
) : GridLayoutManager(null, spanCount, 0, false) {
    // Sizes each item to a share of the list width that depends on the screen size.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // With three or fewer items the incoming width is left as it is.
        if (itemCount > 3) {
            val displayMetrics: DisplayMetrics =
                holder.binding.recyclerView.getContext().getResources().getDisplayMetrics()
            if (CoroutineLauncher.isSmallTablet(displayMetrics) || CoroutineLauncher.isMediumTablet(displayMetrics)) {
                val j = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_30).toInt()
                // Two per row: width 1000 and a dimension of 60 give j=940, cut (470*0.1)=47,
                // width 893/2=446.
                lp.width = ((j - (j / 2 * 0.1).toInt()) / 2)
            } else if (CoroutineLauncher.isLargeTablet(displayMetrics)) {
                val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_4).toInt()
                lp.width = (k - (k / 3 * 0.1).toInt()) / 3
            } else {
                val k = width
                // The dimension is subtracted as a float before truncating, so width 1000 and a
                // dimension of 20 give 880.
                lp.width =
                    (k - k * 0.1 - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_10)).toInt()
            }
        }
        return true
    }
}
