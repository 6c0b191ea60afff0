/*
 * Binds a home section that switches between recommended and popular content in a grid. setData
 * rebuilds the layout manager and adapter only on the first bind or when the model asks for a span
 * change. It then submits at most twelve items from the chosen list. showList only forwards to
 * setData, and the tab click listener calls setData again on each switch, reusing the adapter.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentListBinding2
import app.feed.ContentListAdapter as ContentGridAdapter
import app.home.model2.HomeRecommendedPopularModel
import app.home.model2.HomeSection
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.view_holders.HomeBaseViewHolderContentPickedViewHolderSetDataClosure
import app.util.UiHelper
import app.collections.ListUtils

/** The home adapters name this holder ContentPickerViewHolder. */
typealias ContentPickerViewHolder = ContentPickedViewHolder

class ContentPickedViewHolder(
    val binding: ContentListBinding2,
    val recyclerViewClickListener: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root) {
    var adapter: ContentGridAdapter? = null

    fun showList(homeListModel: HomeRecommendedPopularModel, isRecommended: Boolean, viewType: Int, title: String) =
        setData(homeListModel, isRecommended, viewType, title)

    fun setData(homeListModel: HomeRecommendedPopularModel,isRecommended:Boolean,viewType:Int,title:String){
        var dataList :List<ContentEntity>? = null
        // 17: recommended content section
        if (viewType == 17) {
            dataList = homeListModel.recommended
        }
        // For any viewType other than 17, the section carries no items.
        val homeSection =
            HomeSection(viewType, items = dataList, title = title)

        binding.setSite(homeSection)
         // The adapter keeps the section it was given at creation; later binds pass the current
         // section through submitShowAllList.
         if(adapter == null || homeListModel.needToChangeSpan()) {
            val spanCount = homeListModel.getSpanCount(isRecommended)
            // dataCount follows isRecommended, independently of viewType.
            val dataCount = if(isRecommended) ListUtils.count(homeListModel.recommended)
            else ListUtils.count(homeListModel.popular)

            binding.setListener(recyclerViewClickListener)

            val layoutManager = HomeBaseViewHolderContentPickedViewHolderSetDataClosure(spanCount,dataCount,this@ContentPickedViewHolder)
            binding.recyclerView.setLayoutManager(layoutManager)
            adapter = ContentGridAdapter(recyclerViewClickListener,homeSection)
            binding.recyclerView.setAdapter(adapter)
        }


        val contentList = if(isRecommended) homeListModel.recommended else homeListModel.popular
        // A null list leaves pageCount, the adapter's items and view1 unchanged.
        if(contentList != null){
            // pageCount is the full list size; for example, 20 items set pageCount to 20, submit
            // the first 12 and show view1.
            binding.pageCount = contentList.size
                if (contentList.size >12) {
                    adapter?.submitShowAllList(contentList.subList(0,12).toMutableList(),homeSection)
                    UiHelper.showView(binding.view1)
                }else{
                    adapter?.submitShowAllList(contentList.toMutableList(),homeSection)
                    UiHelper.hideView(binding.view1)
                }
        }
    }
}
