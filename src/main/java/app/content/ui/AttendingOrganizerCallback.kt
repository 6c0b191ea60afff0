/*
 * Handles the two outcomes of loading attendees and organizers for AttendingOrganizerFragment,
 * with caseId fixed at construction choosing the outcome. Case 0 receives the loaded list. When
 * that list is non-empty, it replaces the recycler view's s_2 scroll listener; in every case it
 * then refreshes the adapter, stops the pull-to-refresh spinner and hides the no-data layout. Any
 * other case receives a Throwable and hands it to the fragment's showErrorView, together with the
 * current item count and the no-data views. The companion map is the only state shared between
 * instances.
 */
package app.content.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class AttendingOrganizerCallback(private val fragment: AttendingOrganizerFragment, private val caseId: Int) : Function1<Any, Unit> {
    private companion object {
        /**
         * Shared by all instances and keyed weakly by recycler view, with each listener also held
         * weakly, so the map does not keep either alive; it remembers the last listener added to
         * each recycler so that listener can be removed before the next is added.
         */
        private val pagingListeners = WeakHashMap<CustomRecyclerView, WeakReference<s_2>>()
    }
    override fun invoke(obj: Any) {
        when (caseId) {
            0 -> {
                // Case 0 casts obj to List, so any other type throws ClassCastException; an empty
                // list skips the listener swap but still runs the adapter, refresh and no-data
                // steps below.
                if ((obj as List<*>).isNotEmpty()){
                    val recycler = fragment.findCachedViewById(R.id.recycler_view) as CustomRecyclerView
                    // Removing the previous listener first means repeated non-empty loads leave
                    // one s_2 listener on the recycler instead of one per load.
                    pagingListeners[recycler]?.get()?.let { recycler.removeOnScrollListener(it) }
                    val listener = s_2(fragment, 13)
                    recycler.addOnScrollListener(listener)
                    pagingListeners[recycler] = WeakReference(listener)
                }
                fragment.adapter?.notifyDataSetChanged()
                // The refresh layout is looked up as nullable and only touched when present;
                // re-enabling it and clearing refreshing ends any pull-to-refresh in progress.
                if (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout? != null) {
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setEnabled(true)
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setRefreshing(false)
                }
                (fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout)
                    .setVisibility(View.GONE)
                return
            }
            else -> {
                if (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout? != null) {
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setEnabled(true)
                    (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout_organizers) as PullRefreshLayout)
                        .setRefreshing(false)
                }
                val errorGroup =
                    fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout
                val errorTitle =
                    fragment.findCachedViewById(R.id.noresultstextview) as CustomTextView_Semibold
                val errorMessage =
                    fragment.findCachedViewById(R.id.noresultstextviewText) as CustomTextView_Regular
                // The error case casts obj to Throwable and also passes the number of items
                // already held by the view model.
                fragment.showErrorView(
                    obj as Throwable,
                    fragment.viewModel.items.size, errorGroup,
                    errorTitle,
                    errorMessage
                )
                return
            }
        }
    }
}
