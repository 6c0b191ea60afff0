/*
 * Sets every link tile's width as its params are checked in a horizontal list. The RecyclerView's
 * width is split into four, five or six shares on small, medium or large tablets, and into two
 * elsewhere, after removing a margin dimension. The section's item count matters only in the last
 * case.
 */
package com.oblalin.aurora.sfcore.home.view_holders

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.home.ClickableViewHolder
import app.home.model.HomeTileModel
import app.util3.CoroutineLauncher
import app.home2.ViewUtils

class TilesLinkViewHolderBindClosure : LinearLayoutManager {
    private val holder: ClickableViewHolder
    private val section: HomeTileModel

    // The context is not used by this constructor.
    constructor(
        holder: ClickableViewHolder,
        section: HomeTileModel
    ) : super(null, 0, false) {
        this.holder = holder
        this.section = section
    }

    // Sizes each item to a share of the list width that depends on the screen size.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        val displayMetrics: DisplayMetrics =
            holder.binding.recyclerView.getContext().getResources().getDisplayMetrics()
        // The tablet checks run in order, so a display matching more than one takes the first
        // matching branch.
        if (CoroutineLauncher.isSmallTablet(displayMetrics)) {
            val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_50).toInt()
            lp.width = (k - (k / 4 * 0.1).toInt()) / 4
        } else if (CoroutineLauncher.isMediumTablet(displayMetrics)) {
            val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_60).toInt()
            lp.width = (k - (k / 5 * 0.1).toInt()) / 5
        } else if (CoroutineLauncher.isLargeTablet(displayMetrics)) {
            val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_70).toInt()
            // Six shares: width 1200 and a dimension of 140 give k=1060, k/6=176, cut 17, width
            // 1043/6=173.
            lp.width = (k - (k / 6 * 0.1).toInt()) / 6
        } else {
            val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_30).toInt()
            if (section.items?.size?:0 > 2) {
                lp.width = (k - (k / 2 * 0.1).toInt()) / 2
            } else {
                // Two or fewer tiles, or a null list, split k into exact halves with no cut.
                lp.width = k / 2
            }
        }
        return true
    }
}
