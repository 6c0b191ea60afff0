/*
 * Scroll listener that the events fragment attaches to its list; it reads and changes the
 * fragment's paging and refresh state directly and keeps none of its own.
 */
package app.events.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment

// One listener type serves two roles, selected by [mode]:
// MODE_LOAD_MORE pages in more events, MODE_REFRESH resets the pull-to-refresh state.
class EventsListScrollListener(
    @JvmField val fragment: Events_Listing_Fragment,
    @JvmField val mode: Int
) : RecyclerView.OnScrollListener() {

    /**
     * Any scroll state change turns pull-to-refresh back on and stops its spinner; if the fragment
     * has no refresh layout, nothing happens.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode != MODE_REFRESH) return
        fragment.pullRefreshLayout?.apply {
            isEnabled = true
            isRefreshing = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode != MODE_LOAD_MORE) return
        // A page token of zero or less means there are no further pages, so the listener removes
        // itself for good.
        if (fragment.nextPageToken <= 0) {
            recyclerView.removeOnScrollListener(this)
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Asks for the next page only while fragment.isLoading is true and the last event is
        // visible, e.g. with 20 events the last visible position must be 19.
        if (fragment.isLoading) {
            val last = fragment.events!!.size
            if (layoutManager.findLastVisibleItemPosition() == last - 1) {
                fragment.loadEvents(false, true)
            }
        }
    }

    companion object {
        const val MODE_LOAD_MORE = 0
        const val MODE_REFRESH = 1
    }
}
