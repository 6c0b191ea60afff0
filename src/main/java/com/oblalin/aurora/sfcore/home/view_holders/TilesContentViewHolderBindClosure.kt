/*
 * Overrides each tile child's width in a grid once the section lists more than three tiles. Small
 * or medium tablets get half the padded width, large tablets get a third, and other screens get
 * nearly the full width. Each width is reduced by about 10% of one share, and the tablet checks
 * read the holder's RecyclerView metrics.
 */
package com.oblalin.aurora.sfcore.home.view_holders

import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.home.SelectionViewHolder
import app.home.model.HomeTileModel
import app.util3.CoroutineLauncher
import app.home2.ViewUtils

class TilesContentViewHolderBindClosure : GridLayoutManager {
    private val section: HomeTileModel
    private val holder: SelectionViewHolder

    // The context is not used by this constructor.
    constructor(spanCount: Int, section: HomeTileModel, holder: SelectionViewHolder) : super(null, spanCount, 0, false) {
        this.section = section
        this.holder = holder
    }

    // Sizes each item to a share of the list width that depends on the screen size.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // A null tile list counts as zero, leaving widths untouched.
        if (section.items?.size?:0 > 3) {
            val displayMetrics: DisplayMetrics =
                holder.binding.recyclerView.getContext().getResources().getDisplayMetrics()
            if (CoroutineLauncher.isSmallTablet(displayMetrics) || CoroutineLauncher.isMediumTablet(displayMetrics)) {
                val j = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_30).toInt()
                lp.width = ((j - (j / 2 * 0.1).toInt()) / 2)
            } else if (CoroutineLauncher.isLargeTablet(displayMetrics)) {
                val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_4).toInt()
                // Integer division runs first, so k=1192 gives k/3=397, cut 39, width 1153/3=384.
                lp.width = (k - (k / 3 * 0.1).toInt()) / 3
            } else {
                val k = width
                // Unlike the tablet branches, the dimension is subtracted after the 10% cut and as
                // a float.
                lp.width =
                    (k - k * 0.1 - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_10)).toInt()
            }
        }
        return true
    }
}
