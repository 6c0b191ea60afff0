/*
 * Binds the horizontal awards strip inside the hub list. bindItems sets the brand color and the
 * full item count on the layout and installs a layout manager. It adds a
 * HorizontalScrollInterceptor, so the outer list is asked not to take move events while the strip
 * can still scroll. It then shows at most eight items in a new adapter, while the label's click
 * action gets the whole list. Every call builds a new adapter and interceptor.
 */
package app.recognition.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.clicks2.ClickActionListener
import app.databinding4.RecyclerViewBinding
import app.core.state.AppPreferences
import awards.RecognitionListAdapter
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.recognition_hub.viewHolder.AwardsListViewHolderBindClosure

class AwardsViewHolder(val binding: RecyclerViewBinding, val awardCallback: IManageAwardListener, val context: Context) : o1_2(binding.e) {

    private var scrollInterceptor: HorizontalScrollInterceptor? = null


    fun bindItems(items: ArrayList<Any?>) {
        binding.selectedView = AppPreferences.getBrandColorInt()
        binding.setPosition(items.size)
        binding.list.setLayoutManager(AwardsListViewHolderBindClosure(items, this))
        scrollInterceptor?.let { binding.list.removeOnItemTouchListener(it) }
        val interceptor = HorizontalScrollInterceptor(this, HorizontalScrollInterceptor.AWARDS_VIEW_TYPE)
        // Each bind replaces the previous interceptor, so a recycled holder keeps only one on the
        // list.
        binding.list.addOnItemTouchListener(interceptor)
        scrollInterceptor = interceptor
        val awardAdapter = RecognitionListAdapter(awardCallback, items, 0)
        // With 12 items the strip shows items 0 to 7, while setPosition above and the label's
        // click action still get all 12.
        if (items.size > 8) {
            awardAdapter.updateItems(items.subList(0,8))
        } else {
            awardAdapter.updateItems(items)
        }
        binding.list.setAdapter(awardAdapter)
        binding.label.setOnClickListener(ClickActionListener(6, this, items))

    }

    companion object {

        /* define all the types of viewholder */

        const val DEFAULT_VIEW_TYPE = 0
    }

}
