/*
 * Sizes each link tile in a horizontal list by overwriting its layout-params width in the params
 * check, which always returns true. The width is recomputed for every item count. Extra-large,
 * large and medium screens split the list width, less a growing margin, into four, five or six
 * tiles with a small gap deducted.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import display.CoroutineLauncher
import app.content5.PlainTileViewHolder
import app.home.model2.HomeTileModel
import app.home2.ViewUtils

// The context argument is not used by this constructor.
class TilesLinkViewHolderBindClosure(private val linkHolder: PlainTileViewHolder,
                                  private val tilesModel: HomeTileModel) : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false){
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Kept outside lp.run, where the unqualified width would be the params' width.
        val parentWidth = width
        lp.run{
            val displayMetrics = linkHolder.binding.root.context.resources.displayMetrics

            when {
                CoroutineLauncher.isXLargeScreen(displayMetrics)-> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(linkHolder.binding.root, R.dimen.dp_50).toInt()
                    width = (totalWidth - (totalWidth / 4 *0.1).toInt()) / 4
                }
                CoroutineLauncher.isLargeScreen(displayMetrics) -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(linkHolder.binding.root, R.dimen.dp_60).toInt()
                    width = (totalWidth - (totalWidth / 5 *0.1).toInt()) / 5
                }
                CoroutineLauncher.isMediumScreen(displayMetrics) -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(linkHolder.binding.root, R.dimen.dp_70).toInt()
                    // With totalWidth 1200, 1200 / 6 is 200 and times 0.1 is 20, so each tile is
                    // (1200 - 20) / 6 = 196.
                    width = (totalWidth - (totalWidth / 6 *0.1).toInt()) / 6
                }
                else -> {
                    val totalWidth: Int = parentWidth - ViewUtils.getDimension(linkHolder.binding.root, R.dimen.dp_30).toInt()
                    // Smaller screens show two tiles. The gap is taken off only when the model
                    // holds more than two items, and a null list counts as none.
                    if((tilesModel.items?.size ?: 0) > 2) {
                        width = (totalWidth - (totalWidth / 2 *0.1).toInt()) / 2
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
