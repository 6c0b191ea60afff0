/*
 * Binds the horizontal team-mate strip inside the hub list. bindItems sets the brand color and the
 * full item count on the layout and installs a layout manager. It attaches a
 * HorizontalScrollInterceptor, which asks the outer list not to take move events while this strip
 * can still scroll sideways. It then fills a new adapter with at most eight items, and the label's
 * click action receives the whole list. Each call replaces the adapter and interceptor.
 */
package app.recognition.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.clicks2.ClickActionListener
import app.core.session.BrandUtils
import app.databinding4.LabelledListBinding
import awards.RecognitionListAdapter
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.recognition_hub.viewHolder.TeamMateListViewHolderBindClosure

class TeamMateViewHolder(val binding: LabelledListBinding, val teamMateCallback: IManageAwardListener, val context: Context) : o1_2(binding.e) {

    private var touchInterceptor: HorizontalScrollInterceptor? = null


    fun bindItems(items: ArrayList<Any?>) {
        binding.selectedView = BrandUtils.brandColor
        binding.itemCount = items.size
        binding.listView.setLayoutManager(TeamMateListViewHolderBindClosure(items, this))
        touchInterceptor?.let { binding.listView.removeOnItemTouchListener(it) }
        // TEAM_MATE_VIEW_TYPE makes the interceptor cast its holder to TeamMateViewHolder and read
        // listView. Passing another type would fail that cast.
        val interceptor = HorizontalScrollInterceptor(this, HorizontalScrollInterceptor.TEAM_MATE_VIEW_TYPE)
        // The interceptor from an earlier bind is removed first, so a recycled holder keeps only one
        // on the list.
        binding.listView.addOnItemTouchListener(interceptor)
        touchInterceptor = interceptor
        val teamMateAdapter = RecognitionListAdapter(teamMateCallback, items, 1)
        // For 20 items the adapter shows items 0 to 7, while itemCount and the label's click
        // action keep all 20.
        if (items.size > 8) {
            teamMateAdapter.updateItems(items.subList(0,8))
        } else {
            teamMateAdapter.updateItems(items)
        }
        binding.listView.setAdapter(teamMateAdapter)
        binding.labelView.setOnClickListener(ClickActionListener(9, this, items))

    }

    companion object {

        /* define all the types of viewholder */

        const val DEFAULT_VIEW_TYPE = 0
    }

}
