/*
 * Sets up one row of an outer list as a horizontal list of org-chart cards that snaps into place.
 * The constructor builds a LinearLayoutManager and wraps a LinearSnapHelper in SnapScrollListener
 * together with that same manager. It then works out equal side padding from the capped screen
 * width. Last, it installs the manager, the padding decoration and the snapping on the inner
 * RecyclerView, in that order.
 */
package app.orgchart2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener

class ChildListViewHolder(
     itemView: View,
     onSnapPositionChangeListener: OnSnapPositionChangeListener,
     context: Context?
) : o1_2(itemView) {

    val recyclerView: RecyclerView  = itemView.findViewById(R.id.orgUserRecyclerView)
    val snapHelper: SnapScrollListener
    val layoutManager: LinearLayoutManager
    val sidePadding: Int

    init {
        val snapHelperBase: LinearSnapHelper  = LinearSnapHelper()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

       // The wrapper gets the same layoutManager instance that is set on recyclerView below, so
       // both work from one layout.
       snapHelper = SnapScrollListener(
            snapHelperBase,
            ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
            onSnapPositionChangeListener,
           layoutManager
        )


        // context is asserted non-null here, so a null context throws NullPointerException before
        // any other setup runs.
        val spaceScaling: Float? = context!!.resources.getDimension(R.dimen.tab_max_width)


        // The dimension is truncated to Int, and it falls back to 0 when resources are missing.
        var spaceFactor: Int = (context.resources?.getDimension(R.dimen.org_chart_offset) ?: 0).toInt()

        var verSpace: Float? = context?.resources?.getDimension(R.dimen.feed_poll_margin)
        var horSpace: Float? = context?.resources?.getDimension(R.dimen.feed_poll_margin)

        var displayMetrics = DisplayMetrics()
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        r_2.r(context as Activity, displayMetrics)

        // Width is capped at the narrow screen width
        var screenWidth = if (AppUtils.narrowScreenWidth > displayMetrics.widthPixels) displayMetrics.widthPixels else AppUtils.narrowScreenWidth

        // With a screen width of 1080 and an offset of 280, each side gets 400 px. This lets the
        // first and last cards scroll to the centre, where LinearSnapHelper snaps.
        sidePadding = (screenWidth - spaceFactor) / 2

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                sidePadding,
                sidePadding,
                0
            )
        )
        // Attaching is skipped when the RecyclerView already has a fling listener, so only one is
        // ever installed.
        if (recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }
}
