/*
 * Sizes the items of a horizontal tile grid by rewriting each child's layout-params width during
 * RecyclerView's params check, which always passes. Widths are set only when the tile model holds
 * more than three items, with a null items list counting as zero. Screen size then picks two
 * columns, three columns, or one wide tile.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import display.CoroutineLauncher
import app.content5.ListTileViewHolder
import app.home.model2.HomeTileModel
import app.home2.ViewUtils

// The context argument is not used by this constructor.
class TilesContentViewHolderBindClosure(spanCount: Int,
                                 private val contentList: HomeTileModel, private val tilesHolder: ListTileViewHolder)
    : GridLayoutManager(null, spanCount, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Must be read before lp.run, since inside it width names the params' field.
        val parentWidth = width
        lp.run {
            if ((contentList.items?.size?:0) > 3) {
                val displayMetrics = tilesHolder.binding.root.context.resources.displayMetrics

                when {
                    CoroutineLauncher.isXLargeScreen(displayMetrics) || CoroutineLauncher.isLargeScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(tilesHolder.binding.root, R.dimen.dp_30).toInt()
                        width = (totalWidth - (totalWidth / 2 *0.1).toInt()) / 2
                    }
                    CoroutineLauncher.isMediumScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(tilesHolder.binding.root, R.dimen.dp_4).toInt()
                        width = (totalWidth - (totalWidth / 3 *0.1).toInt()) / 3
                    }
                    else -> {
                        // With parentWidth 1000 and a 100 px margin, the tile is 1000 - 100.0 -
                        // 100 = 800, truncated to Int after the Double math.
                        width = (parentWidth - (parentWidth * 0.1) - ViewUtils.getDimension(tilesHolder.binding.root, R.dimen.dp_10)).toInt()
                    }
                }
            }
        }
        return true
    }
}
