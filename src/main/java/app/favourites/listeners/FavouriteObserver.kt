/*
 * Observes LiveData values for the favourites content fragment, with meaning set by `type`. Type 0
 * expects an EventDetailDateModel and posts SwitchedRunnable(18, fragment, model) onto the
 * recycler view's message queue. Other types expect a list and, when it is non-empty, attach a
 * fresh paging FavouriteScrollListener.
 */
package app.favourites.listeners

import androidx.lifecycle.Observer
import app.dates.EventDetailDateModel
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment

class FavouriteObserver(val fragment: FavouriteContentFragment, val type: Int) :
    Observer<Any> {
    /**
     * Last listener this observer attached, kept so it can be detached before a replacement is
     * added and at most one is active from this observer.
     */
    private var scrollListener: FavouriteScrollListener? = null

    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                t as EventDetailDateModel
                fragment.binding.recyclerView.post(SwitchedRunnable(18, fragment, t))
            }
            else -> {
                t as List<*>
                // An empty list adds no scroll listener. Each non-empty emission replaces the
                // previously added one.
                if (t.isNotEmpty()) {
                    scrollListener?.let { fragment.binding.recyclerView.removeOnScrollListener(it) }
                    val listener = FavouriteScrollListener(fragment, 0)
                    scrollListener = listener
                    fragment.binding.recyclerView.addOnScrollListener(listener)
                }
            }
        }
    }
}
