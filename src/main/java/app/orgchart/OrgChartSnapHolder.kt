/*
 * Sets up the horizontal list for one chart level: a horizontal LinearLayoutManager, a snap
 * listener that reports to snapListener when scrolling goes idle, and equal side padding of half
 * the usable width, so the first and last cards can reach the centre. context must be a non-null
 * Activity, because the display metrics are read through it.
 */
package app.orgchart

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.orgchart2.ItemSpacingDecoration
import app.orgchart2.SnapScrollListener
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener

class OrgChartSnapHolder(itemView: View, snapListener: OnSnapPositionChangeListener, context: Context?) : RecyclerView.ViewHolder(itemView) {
    val userRecyclerView: RecyclerView = itemView.findViewById(R.id.orgUserRecyclerView)
    val innerLayoutManager: LinearLayoutManager
    val snapHelper: SnapScrollListener
    val sidePadding: Int

    init {
        innerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper = SnapScrollListener(LinearSnapHelper(), ZeusSnapBehavior.NOTIFY_ON_SCROLL_STATE_IDLE, snapListener, innerLayoutManager)
        val tabMaxWidth = context!!.resources.getDimension(R.dimen.tab_max_width)
        val orgChartOffset = context.resources?.getDimension(R.dimen.org_chart_offset) ?: 0F
        val feedPollMargin = context.resources?.getDimension(R.dimen.feed_poll_margin)
        val feedCardMargin = context.resources?.getDimension(R.dimen.feed_poll_margin)

        val metrics = DisplayMetrics()
        r_2.r(context as Activity,metrics)
        // Usable width is the smaller of baseWidth and the display width, minus org_chart_offset.
        // With a 1080 px display, baseWidth 1200 and an offset of 80, that gives 1000 px, so 500
        // px of padding on each side.
        var width = if (AppUtils.baseWidth > metrics.widthPixels)
            metrics.widthPixels else
            AppUtils.baseWidth
        width -= (orgChartOffset).toInt()
        sidePadding = width / 2

        userRecyclerView.layoutManager = innerLayoutManager
        userRecyclerView.addItemDecoration(ItemSpacingDecoration(sidePadding, sidePadding, 1))
        // This guard keeps a second snap helper from being attached when the view already has a
        // fling listener.
        if(userRecyclerView.onFlingListener == null){
            snapHelper.attachToRecyclerView(userRecyclerView)
        }
    }
}
