/*
 * Binds a home tile of sites into a row whose inner recycler shows the sites either as a vertical
 * list or as fixed-width tiles. bind fills the binding from the tile and picks the layout from
 * layoutType. For tiles it works out a width per tile from the screen width and device class. That
 * width goes through an AtomicReference to both the tiles layout manager and the adapter's cached
 * width, and then the items are capped and handed to the adapter.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.AppContext
import app.databinding2.SearchResultBinding
import device.isLandscapeItems
import device.isPortraitItems
import device.isTab
import extensions.getDimension
import app.home.model.HomeSectionModel
import app.home.model.HomeTileModel
import screen.getScreenWidth
import site.list.SiteListAdapter

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.home.view_holders.TilesSiteViewHolderBindClosure
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import java.util.concurrent.atomic.AtomicReference

class TilesSiteViewHolder(val binding: SearchResultBinding, callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {
    val clickListener = callback

    fun bind(homeTileModel: HomeTileModel, sectionId: Int) {
        if (homeTileModel.title.isEmpty()) {
            // Writes the fallback back into the model, so later binds of the same tile also see
            // the default title.
            homeTileModel.title = binding.root.context.getString(R.string.common_sites)
        }
        binding.query = (homeTileModel.title)
        // Null items become an empty list here, and sectionId is passed on as the section
        // position.
        val sectionModel = HomeSectionModel(12, items = homeTileModel.items
                ?: arrayListOf(), title = homeTileModel.title, tileId = homeTileModel.id, layoutType = homeTileModel.layoutType, tileSubType = homeTileModel.type, position = sectionId)
        binding.resultModel = (sectionModel)
        binding.listener = clickListener
        binding.count = homeTileModel.items?.size ?: 0
        val layout = homeTileModel.layoutType ?: "list"
        // Tile width, shared with the tiles layout manager
        val itemWidth = AtomicReference<Int?>(0)
        // Case-insensitive; any value other than list takes the tile path, and a null layoutType
        // was already defaulted to list above.
        val groupLayout = layout.equals("list", true)
        val resultList = binding.resultList
        val container = binding.root
        val listAdapter = if (groupLayout) {
            binding.color = 8
            container.context.let {
                resultList.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            }
            SiteListAdapter(clickListener, false, sectionId)
        } else {
            binding.color = 8
            val count = homeTileModel.items?.size ?: 0
            val dm = container.context.resources.displayMetrics
            val width = getScreenWidth(AppContext.instance)
            // Tiles per row depend on the screen; a tenth of the row is left for spacing
            val space: Double
            // Example: landscape with width 1000 and the dimension at 50px leaves 950 available;
            // 950 / 4 is integer-divided to 237, so space is 23.7, which truncates to 23, and each
            // tile is (950 - 23) / 4 = 231.
            val size = if (isLandscapeItems(dm)) {
                val availableSpace = (width - container.getDimension(R.dimen.dp_50).toInt())
                space = (availableSpace / 4 * 0.1)
                (availableSpace - space.toInt()) / 4
            } else if (isPortraitItems(dm)) {
                val availableSpace = (width - container.getDimension(R.dimen.dp_60).toInt())
                space = (availableSpace / 5 * 0.1)
                (availableSpace - space.toInt()) / 5
            } else if (isTab(dm)) {
                val availableSpace = (width - container.getDimension(R.dimen.dp_70).toInt())
                space = (availableSpace / 6 * 0.1)
                (availableSpace - space.toInt()) / 6
            } else {
                val availableSpace = (width - container.getDimension(R.dimen.dp_30).toInt())
                // On remaining screens two tiles fill a row; with two or fewer items, no spacing
                // is subtracted.
                if (count > 2) {
                    space = (availableSpace / 2 * 0.1)
                    (availableSpace - space.toInt()) / 2
                } else {
                    (availableSpace) / 2
                }
            }
            itemWidth.set(size)
            // The layout manager receives the same reference that holds the computed width.
            container.context.let { resultList.layoutManager = TilesSiteViewHolderBindClosure(itemWidth) }
            SiteListAdapter(clickListener, true, sectionId)
        }
        // Item cap: the list shows up to 5 sites, and the tiles show up to 8 entries.
        val numberConstraint = if (groupLayout) 5 else 8
        listAdapter.title = sectionModel
        resultList.adapter = listAdapter
        // Stays 0 on the list path, because only the tile path sets the reference.
        listAdapter.cachedItemWidth = itemWidth.get() ?: 0
        (homeTileModel.items as? ArrayList<Any>)?.let {
            // Runs only when items is an ArrayList; otherwise setItems is not called. A list at or
            // under the cap is passed whole.
            if (it.size > numberConstraint) {
                if (!groupLayout) {
                    // With 10 items in tiles, the first 7 are kept and a show-all entry becomes
                    // the eighth.
                    val items = it.subList(0, numberConstraint - 1).toMutableList()
                    items.add(SiteItem(isShowAll = true))
                    listAdapter.setItems(items)
                } else {
                    listAdapter.setItems(it.subList(0, numberConstraint))
                }
            } else {
                listAdapter.setItems(it)
            }
        }
    }
}
