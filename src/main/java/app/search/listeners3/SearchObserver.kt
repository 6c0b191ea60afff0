/*
 * Reacts to observed values for the search content fragment, with the behaviour picked by kind.
 * Kind 0 posts a t0_2 runnable carrying the event detail to the recycler view. Other kinds install
 * a fresh paging scroll listener whenever a non-empty list arrives.
 */
package app.search.listeners3

import androidx.appcompat.app.t0_2
import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment
import app.dates.EventDetailDateModel

class SearchObserver(
    val fragment: SearchContentFragment,
    val kind: Int
) : Observer<Any> {
    /**
     * Holds the listener this observer added, so it can be removed before a new one is attached.
     */
    private var scrollListener: SearchScrollListener? = null

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val eventDetailDataModel = value as EventDetailDateModel
                fragment.binding.recyclerList.post(t0_2(27, fragment, eventDetailDataModel))
            }
            else -> {
                val processedList = value as List<*>
                // An empty list leaves any existing listener attached.
                if (processedList.isNotEmpty()) {
                    scrollListener?.let { fragment.binding.recyclerList.removeOnScrollListener(it) }
                    scrollListener = SearchScrollListener(fragment, 0).also { fragment.binding.recyclerList.addOnScrollListener(it) }
                }
            }
        }
    }
}
