package app.favourites.listeners

import androidx.lifecycle.Observer
import app.dates.EventDetailDateModel
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment

/**
 * type 0 expects EventDetailDateModel values; any other type expects a List, and a wrong payload
 * fails the cast.
 */
class FavouriteObserver(val fragment: FavouriteContentFragment, val type: Int) :
    Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                t as EventDetailDateModel
                // Posted to the RecyclerView so the work runs after the current layout pass.
                fragment.binding.recyclerView.post(SwitchedRunnable(18, fragment, t))
            }
            else -> {
                t as List<*>
                // An empty list adds no scroll listener. Each non-empty emission adds another one,
                // so repeated emissions can stack listeners.
                if (t.isNotEmpty()) {
                    fragment.binding.recyclerView.addOnScrollListener(FavouriteScrollListener(fragment, 0))
                }
            }
        }
    }
}
