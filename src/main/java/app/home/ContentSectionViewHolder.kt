/*
 * Binds one tab of content entries into a SortableListBinding: it sets the header model and total
 * count, then hands at most three entries to adapter, showing or hiding the divider and detail
 * text to match.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.content.list.ContentAdapter
import app.databinding2.SortableListBinding
import app.home.model.HomeSectionModel
import app.collections.ListUtils
import app.util.UiHelper
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ContentSectionViewHolder(val binding: SortableListBinding, val callback: IRecyclerViewClickListener<*>) :
    RecyclerView.ViewHolder(binding.root) {
    var adapter: ContentAdapter? = null

    fun bindContent(tabName:String, source:Int, list: List<ContentEntity>?){
            binding.sortOrder = HomeSectionModel(source, title = tabName)
        binding.count = ListUtils.listSize(list)
        // A null list still sets count through ListUtils.listSize but leaves the adapter, divider
        // and detail text as they were; with five entries, count is 5 and entries 0 to 2 are
        // shown.
        list?.let {
            // Only the first three entries are shown; the rest is reachable via "show all"
            if(it.size>3){
                adapter?.setItems(it.subList(0,3).toMutableList())
                UiHelper.showView(binding.divider)
                UiHelper.showView(binding.detailText)
            }else{
                adapter?.setItems(it.toMutableList())
                UiHelper.hideView(binding.divider)
                UiHelper.hideView(binding.detailText)
            }
        }
    }
}
