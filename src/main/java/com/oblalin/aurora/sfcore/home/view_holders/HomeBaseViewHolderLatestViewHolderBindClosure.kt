/*
 * Sets the width of each child in the PeopleViewHolder's RecyclerView when the section holds more
 * than three items. Small or medium tablets get two columns, large tablets get three, and other
 * screens get one wide item. Each width is cut by about 10% of its share, and the holder and
 * section are fixed in the constructor.
 */
package com.oblalin.aurora.sfcore.home.view_holders

import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.home.PeopleViewHolder
import app.home.model.HomeContentModel
import app.util3.CoroutineLauncher
import app.home2.ViewUtils

class HomeBaseViewHolderLatestViewHolderBindClosure : GridLayoutManager {
    private val section: HomeContentModel
    private val holder: PeopleViewHolder

    // The context is not used by this constructor.
    constructor(spanCount: Int, section: HomeContentModel, holder: PeopleViewHolder) : super(null, spanCount, 0, false) {
        this.section = section
        this.holder = holder
    }

    // Sizes each item to a share of the list width that depends on the screen size.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // A null items list counts as zero, so no width is set and the params pass through
        // unchanged.
        if (section.items?.size ?:0 > 3) {
            val displayMetrics: DisplayMetrics =
                holder.binding.recyclerView.getContext().getResources().getDisplayMetrics()
            if (CoroutineLauncher.isSmallTablet(displayMetrics) || CoroutineLauncher.isMediumTablet(displayMetrics)) {
                val j = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_30).toInt()
                lp.width = ((j - (j / 2 * 0.1).toInt()) / 2)
            } else if (CoroutineLauncher.isLargeTablet(displayMetrics)) {
                val k = width - ViewUtils.getDimension2(holder.binding.recyclerView, R.dimen.dp_4).toInt()
                lp.width = (k - (k / 3 * 0.1).toInt()) / 3
            } else {
                // Here the dimension comes straight from the context's resources as a float, so
                // width 1000 and a dimension of 20 give k=980.0 and a width of 882.
                val k = width - holder.binding.recyclerView.getContext().getResources().getDimension(R.dimen.dp_10)
                lp.width = (k - 0.1 * k).toInt()
            }
        }
        return true
    }
}
