/*
 * Shows either the recommended or the popular list of a RecommendedPopularModel in a nested
 * RecyclerView under a tab header. bindPicked runs on bind and again from PickedTabClickListener
 * on each tab tap. It builds the header model, creates the layout manager and adapter when needed,
 * and pushes at most twelve entries into the adapter.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SortableListBinding
import app.feed.ContentListAdapter
import app.home.model.HomeSectionModel
import app.home.model.RecommendedPopularModel
import app.collections.ListUtils
import app.util.UiHelper
import com.oblalin.aurora.sfcore.home.view_holders.HomeBaseViewHolderContentPickedViewHolderSetDataClosure
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ContentPickedViewHolder(
    val binding: SortableListBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bindPicked; replaced, not updated, whenever the span has to change.
     */
    var adapter: ContentListAdapter? = null

    fun bindPicked(item: RecommendedPopularModel, isRecommended: Boolean, source: Int, tabName:String) {
        val titleText = if (source == 17) item.recommended else null
        // The recommended tab passes source 17, so only that tab puts the recommended list into
        // the header model's items.
        val sortOrder = HomeSectionModel(type = source, items = titleText, title = tabName)
        binding.sortOrder = sortOrder

        // spanCount and itemSize reach the layout manager only in this branch, so a reused adapter
        // keeps the grid from its last rebuild.
        if (adapter == null || item.needToChangeSpan()) {
            val spanCount = item.getSpanCount(isRecommended)
            val itemSize = if (isRecommended) ListUtils.listSize(item.recommended) else ListUtils.listSize(item.popular)
            binding.clickListener = callback
            val layoutManager = binding.root.context.let {
                HomeBaseViewHolderContentPickedViewHolderSetDataClosure(spanCount, itemSize, this)
            }
            binding.recyclerView.layoutManager = layoutManager
            adapter = ContentListAdapter(callback, sortOrder)
            binding.recyclerView.adapter = adapter
        }

        // At most twelve entries are shown
        if (isRecommended) {
            item.recommended?.let {list->
                binding.count = list.size
                // With 20 entries, count shows 20, the adapter gets entries 0 to 11 and the
                // divider appears; with 12 or fewer, all go in and the divider hides. A null list
                // leaves count and the adapter untouched.
                if (list.size > 12) {
                    adapter?.submitRecentlyPublished(list.subList(0, 12).toMutableList(),sortOrder)
                    UiHelper.showView(binding.divider)
                } else {
                    adapter?.submitRecentlyPublished(list.toMutableList(),sortOrder)
                    UiHelper.hideView(binding.divider)
                }
            }
        } else {
            item.popular?.let {list->
                binding.count = list.size
                if (list.size > 12) {
                    adapter?.submitRecentlyPublished(list.subList(0, 12).toMutableList(),sortOrder)
                    UiHelper.showView(binding.divider)
                } else {
                    adapter?.submitRecentlyPublished(list.toMutableList(),sortOrder)
                    UiHelper.hideView(binding.divider)
                }
            }
        }

    }


}
