/*
 * Reacts to observed values for the search fragment. Type 0 casts the value to
 * EventDetailDateModel and queues a SwitchedRunnable with code 22 on the recycler view. Other
 * types treat the value as a list. When that list is non-empty, they attach a new type-0 paging
 * listener.
 */
package search.listeners

import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment
import app.dates.EventDetailDateModel

class SearchChangeObserver(val fragment: SearchContentFragment, val type: Int) : Observer<Any?> {

    /**
     * Kept so the next non-empty list can detach the listener added before it.
     */
    private var scrollListener: PagingScrollListener? = null

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null value passes this nullable cast and is handed on as null.
                val model = t as EventDetailDateModel?
                fragment.binding.recyclerView.post(SwitchedRunnable(22, fragment, model))
            }

            else ->{ if (!((t as List<*>).isEmpty())) {
                // Each non-empty emission replaces the previous listener; a listener removes itself once
                // nextPageToken drops to zero or below.
                scrollListener?.let { fragment.binding.recyclerView.removeOnScrollListener(it) }
                val listener = PagingScrollListener(fragment, 0)
                scrollListener = listener
                fragment.binding.recyclerView.addOnScrollListener(listener)
            }}
        }
    }
}
