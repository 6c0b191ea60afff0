/*
 * Sizes the items of a horizontal grid from the content list by rewriting each child's
 * layout-params width during RecyclerView's params check, and always accepts the params. Nothing
 * changes unless the list holds more than three items, and a null items list counts as zero.
 * Larger screens get two columns, medium screens three, and others one tile at 90 percent of the
 * width less a margin.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import display.CoroutineLauncher
import app.content5.GenericTileViewHolder
import app.home.model2.HomeContentListModel
import app.home2.ViewUtils

// The context argument is not used by this constructor.
class HomeBaseViewHolderLatestViewHolderBindClosure(spanCount: Int,
                                 private val contentList: HomeContentListModel, private val latestHolder: GenericTileViewHolder)
    : GridLayoutManager(null, spanCount, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Read before lp.run, where the bare name width means the params' width.
        val parentWidth = width
        lp.run {
            if ((contentList.items?.size?:0) > 3) {
                val displayMetrics = latestHolder.binding.root.context.resources.displayMetrics

                when {
                    CoroutineLauncher.isXLargeScreen(displayMetrics) || CoroutineLauncher.isLargeScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(latestHolder.binding.root, R.dimen.dp_30).toInt()
                        width = (totalWidth - (totalWidth / 2 *0.1).toInt()) / 2
                    }
                    CoroutineLauncher.isMediumScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(latestHolder.binding.root, R.dimen.dp_4).toInt()
                        width = (totalWidth - (totalWidth / 3 *0.1).toInt()) / 3
                    }
                    else -> {
                        val totalWidth: Float = parentWidth - latestHolder.binding.root.context.resources.getDimension(R.dimen.dp_10)
                        // With parentWidth 1000 and a 100 px margin, totalWidth is 900 and the
                        // tile is 900 - 90 = 810.
                        width = (totalWidth - (totalWidth * 0.1)).toInt()
                    }
                }
            }
        }
        return true
    }
}
