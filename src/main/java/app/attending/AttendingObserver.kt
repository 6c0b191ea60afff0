/*
 * Handles updates to an AttendingOrganizerFragment's organizer list, and mode decides how each
 * value is read. In mode 0 the value is the loaded list: the adapter is refreshed, the
 * pull-to-refresh spinner is stopped and the no-data view is hidden. In any other mode the value
 * is a Throwable: the spinner is stopped the same way and the error goes to the fragment's
 * showErrorView.
 */
package app.attending

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AttendingObserver(val fragment: AttendingOrganizerFragment, val mode: Int) :
    Observer<Any> {
    /**
     * The casts do not check mode. An instance with mode 0 may only observe the list source, and
     * any other mode only the error source; otherwise the cast throws ClassCastException.
     */
    override fun onChanged(action: Any) {
        when (mode) {
            0 -> {
                val listOfEvents = action as List<*>
                fragment.adapter?.notifyDataSetChanged()
                // The refresh layout is looked up as nullable and is changed only when it exists;
                // it is re-enabled and its refreshing flag is cleared.
                if ((fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout?) != null) {
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setEnabled(true)
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setRefreshing(false)
                }
                (fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout).setVisibility(View.GONE)

            }
            else -> {
                val error = action as Throwable
                if ((fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout?) != null) {
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setEnabled(true)
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setRefreshing(false)
                }
                // Here it is the count of items already in viewModel.listOfItems, not a lambda
                // parameter; showErrorView gets it together with the three no-data views.
                val it = fragment.viewModel.listOfItems.size
                val findViewById =
                    fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout
                val findViewById2 =
                    fragment.findCachedViewById(R.id.noresultstextview) as CustomTextView_Semibold
                val findViewById3 =
                    fragment.findCachedViewById(R.id.noresultstextviewText) as CustomTextView_Regular
                fragment.showErrorView(
                    error, it, findViewById, findViewById2, findViewById3
                )
            }
        }
    }
}
