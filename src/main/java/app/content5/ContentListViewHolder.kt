/*
 * Binds a home list section, showing at most the first three items and revealing view1 and
 * thirdAction only when there are more.
 */
package app.content5

import adapter.ContentListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentListBinding2
import app.home.model2.HomeSection
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.util.UiHelper
import app.collections.ListUtils

class ContentListViewHolder(val binding: ContentListBinding2,
                            val listener: IRecyclerViewClickListener<*>
): RecyclerView.ViewHolder(binding.root) {
    var adapter: ContentListAdapter? = null

    fun bindItems(title:String,viewType:Int,contentList: List<ContentEntity>?){
        binding.site = HomeSection(viewType, title = title)
        // pageCount is the full list size, not the number shown; for example, five items give
        // pageCount 5 while three are displayed.
        binding.pageCount = ListUtils.count(contentList)
        // A null list leaves the adapter's items and both views as they were; a null adapter skips
        // the update, but the views still change.
        if (contentList != null) {
            if (contentList.size > 3) {
                adapter?.updateItems(contentList.subList(0,3).toMutableList())
                UiHelper.showView(binding.view1)
                UiHelper.showView(binding.thirdAction)
            } else {
                adapter?.updateItems(contentList.toMutableList())
                UiHelper.hideView(binding.view1)
                UiHelper.hideView(binding.thirdAction)
            }
        }
    }
}
