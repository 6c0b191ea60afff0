/*
 * Handles clicks on the recommended and popular tabs of a ContentPickedViewHolder. Tab 0 shows the
 * recommended list as section 17, and any other id shows the popular list as section 15, both
 * through setData.
 */
package app.content5

import android.view.View
import app.home.model2.HomeRecommendedPopularModel
import app.collections.ListUtils

class RecommendationTabClickListener(
    private val viewHolder:ContentPickedViewHolder,
    private val item:HomeRecommendedPopularModel,
    private val tabId:Int
) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(tabId){
            0 ->{
                // The size set here remains only when the list is null, because setData overwrites
                // pageCount for a non-null list; a null list gives a null count.
                viewHolder.binding.setPageCount(item.recommended?.size)
                viewHolder.binding.setEmpty(true)
                ListUtils.setTabSelected(viewHolder.binding.txtTab1,true)
                ListUtils.setTabSelected(viewHolder.binding.txtTab2,false)
                // 17: recommended content section
                viewHolder.setData(item,true,
                    17, viewHolder.binding.txtTab1.text.toString())
            }
            else ->{
                viewHolder.binding.setPageCount(item.popular?.size)
                viewHolder.binding.setEmpty(false)
                ListUtils.setTabSelected(viewHolder.binding.txtTab1,false)
                ListUtils.setTabSelected(viewHolder.binding.txtTab2,true)
                // 15: popular content section
                viewHolder.setData(
                    item,false,
                    15, viewHolder.binding.txtTab2.text.toString())
            }
        }
    }
}
