/*
 * Binds a home tile of sites to an inner RecyclerView: the tile becomes a HomeSection for the
 * binding and feeds a SiteListAdapter. Its layoutType picks a list or a grid. For a grid, a column
 * width derived from the screen width is shared with the grid layout manager and the adapter. Long
 * lists are capped.
 */
package com.oblalin.aurora.zeus.home.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import base.AppContext
import display.CoroutineLauncher
import app.home.model2.HomeSection
import app.home.model2.HomeTileModel
import site.list.SiteListAdapter
import app.home2.ViewUtils as DimenUtils
import app.image2.ViewUtils
import java.util.concurrent.atomic.AtomicReference

class TilesSiteViewHolder(private val callback: IRecyclerViewClickListener<*>, val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HomeTileModel, index: Int) {

        // An empty title is replaced with the localized sites label and written back into the
        // model, so later binds see it as already set.
        if (item.title.isEmpty()) {
            val title = binding.root.context.getString(R.string.common_sites)
            item.title = title
        }

        binding.label = item.title

        val home_section_12 = HomeSection(12,"",item.items ?: ArrayList(),item.title,item.id,item.layoutType,item.type,index)
        binding.itemModel = home_section_12
        binding.clickListener = callback

        binding.itemPosition = item.items?.size ?: 0
        val viewType = item.layoutType ?: "list"

        // Width of a grid tile, shared with the grid layout manager
        val itemWidth = AtomicReference<Int?>(0)

        val isGrid : Boolean
        val layoutManager : RecyclerView.LayoutManager =  if (viewType.contains("list")) {
            binding.itemCount = 8
            isGrid = false
            LinearLayoutManager(binding.root.context)
        } else {
            binding.itemCount = 8
            isGrid = true
            val dpCount = item.items?.size ?: 0
            val dm = binding.root.context.resources.displayMetrics
            val screenWidth = ViewUtils.getScreenWidth(AppContext.instance)
            itemWidth.set(if (CoroutineLauncher.isFourColumnWidth(dm)) {
                var width = screenWidth - DimenUtils.getDimension(binding.root, R.dimen.dp_50).toInt()
                // Each column case subtracts a margin, then a tenth of one column's share, then
                // divides; width / 4 is integer division before the multiply. Example: width 1000
                // gives 1000 - 25 = 975, and 975 / 4 = 243.
                width = (width - (width / 4 * 0.1).toInt()) / 4
                width
            } else if (CoroutineLauncher.isFiveColumnWidth(dm)) {
                var width = screenWidth - DimenUtils.getDimension(binding.root, R.dimen.dp_60).toInt()
                width = (width - (width / 5 * 0.1).toInt()) / 5
                width
            } else if (CoroutineLauncher.isSixColumnWidth(dm)) {
                var width = screenWidth - DimenUtils.getDimension(binding.root, R.dimen.dp_70).toInt()
                width = (width - (width / 6 * 0.1).toInt()) / 6
                width
            } else {
                val width = screenWidth - DimenUtils.getDimension(binding.root, R.dimen.dp_30).toInt()
                // In the two-column fallback the gap is taken off only when there are more than
                // two sites: width 1000 gives 475 per tile for three sites but 500 for two.
                if (dpCount > 2) {
                    (width - (width / 2 * 0.1).toInt()) / 2
                } else {
                    width / 2
                }
            })

            // The block's last expression is the grid layout manager, and it is given the same
            // reference that holds the width just set.
            TilesSiteViewHolderBindClosure(itemWidth)


        }

        val adapter = SiteListAdapter(callback, isGrid, index)
        adapter.setShowAllData(home_section_12)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }
        adapter.cachedItemWidth = itemWidth.get() ?: 0
        val maxItems = if (!isGrid) 5 else 8

        // Items are only handed to the adapter when the list is an ArrayList; otherwise, including
        // null, setItems is never called.
        if (item.items is ArrayList) {
            val items = item.items as ArrayList<SiteItem>

            // A grid with more than 8 sites shows the first 7 plus a show-all tile as the eighth;
            // a list with more than 5 shows just the first 5, with no show-all row.
            if (items.size > maxItems) {
                if (isGrid) {
                    val gridItems = ArrayList(items.subList(0,maxItems-1))
                    gridItems.add(SiteItem(isShowAll = true))
                    adapter.setItems(gridItems)
                } else {
                    val gridItems = items.subList(0,maxItems)
                    adapter.setItems(gridItems)
                }

            } else {
                adapter.setItems(items)
            }
        }
    }
}
