/*
 * Sizes each child of a horizontal list of image tiles by overwriting its layout-params width in
 * the params check, which always returns true. Unlike the grid variants, it resizes for any item
 * count. Extra-large screens fit four tiles, large five, medium six, and smaller screens two, each
 * after a screen-specific margin is taken from the list width.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import display.CoroutineLauncher
import app.content5.ImageTileViewHolder
import app.home.model2.HomeContentListModel
import app.home2.ViewUtils

// The context argument is not used by this constructor.
class HomeBaseViewHolderUpcomingEventsViewHolderBindClosure(private val upcomingHolder: ImageTileViewHolder,
                                         private val contentList: HomeContentListModel) : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false){
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Taken outside lp.run because inside it the bare width is the params' width.
        val parentWidth = width
        lp.run{
            val displayMetrics = upcomingHolder.binding.root.context.resources.displayMetrics

            when {
                CoroutineLauncher.isXLargeScreen(displayMetrics)-> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(upcomingHolder.binding.root, R.dimen.dp_50).toInt()
                    // The gap term divides before scaling: a totalWidth of 900 gives 900 / 4 =
                    // 225, times 0.1 is 22, so a tile is (900 - 22) / 4 = 219.
                    width = (totalWidth - (totalWidth / 4 *0.1).toInt()) / 4
                }
                CoroutineLauncher.isLargeScreen(displayMetrics) -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(upcomingHolder.binding.root, R.dimen.dp_60).toInt()
                    width = (totalWidth - (totalWidth / 5 *0.1).toInt()) / 5
                }
                CoroutineLauncher.isMediumScreen(displayMetrics) -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(upcomingHolder.binding.root, R.dimen.dp_70).toInt()
                    width = (totalWidth - (totalWidth / 6 * 0.1).toInt()) / 6
                }
                else -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(upcomingHolder.binding.root, R.dimen.dp_30).toInt()
                    // The gap is subtracted only when there are more than two items; with two or
                    // fewer, or a null list, each tile is exactly half of totalWidth.
                    if((contentList.items?.size ?: 0) > 2) {
                        width = (totalWidth - (totalWidth / 2 * 0.1).toInt()) / 2
                    }
                    else {
                        width = totalWidth /2
                    }
                }
            }
        }
        return true
    }

}
