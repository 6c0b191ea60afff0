/*
 * Sizes the items of a horizontal grid by rewriting each child's layout-params width whenever
 * RecyclerView checks those params, and always accepts them. Widths change only when itemCount
 * exceeds 3, and the holder's display metrics choose two columns, three columns, or one tile
 * nearly as wide as the list.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import display.CoroutineLauncher
import app.content5.ContentPickerViewHolder
import app.home2.ViewUtils

// The context argument is not used by this constructor.
class HomeBaseViewHolderContentPickedViewHolderSetDataClosure(spanCount: Int,
        private val itemCount: Int, private val holder: ContentPickerViewHolder)
    : GridLayoutManager(null, spanCount, RecyclerView.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Captured first because inside lp.run the bare name width resolves to the params, not to
        // this layout manager.
        val parentWidth = width
        lp.run {
            if (itemCount > 3) {
                val displayMetrics = holder.binding.root.context.resources.displayMetrics

                when {
                    CoroutineLauncher.isXLargeScreen(displayMetrics) || CoroutineLauncher.isLargeScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(holder.binding.root, R.dimen.dp_30).toInt()
                        // With parentWidth 1000 and a 100 px margin, totalWidth is 900 and 900 / 2
                        // * 0.1 gives 45, so each tile is (900 - 45) / 2 = 427.
                        width = (totalWidth - (totalWidth / 2 *0.1).toInt()) / 2
                    }
                    CoroutineLauncher.isMediumScreen(displayMetrics) -> {
                        val totalWidth: Int = parentWidth - ViewUtils.getDimension(holder.binding.root, R.dimen.dp_4).toInt()
                        width = (totalWidth - (totalWidth / 3 *0.1).toInt()) / 3
                    }
                    else -> {
                        width = (parentWidth - (parentWidth * 0.1) - ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)).toInt()
                    }
                }
            }
        }
        return true
    }
}
