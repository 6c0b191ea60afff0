/*
 * Acts as a callback whose expected event class depends on type. Type 2 expects a StatusEntry and
 * updates read state in the fragment's list. Every other type expects a SelectionState and passes
 * it to the fragment's handleFavouriteEvent. An event of the wrong class makes the cast throw
 * ClassCastException.
 */
package search.listeners

import app.feed.model2.SelectionState
import app.feed.model2.StatusEntry
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment

class SearchEventHandler(val fragment: SearchContentFragment, val type: Int) : (Any?) -> Unit {

     /**
      * Every branch makes the same call, so type does not change the outcome here.
      */
     fun handleFavoriteEvent(async:SelectionState) {
         when (type) {
             0 -> fragment.handleFavouriteEvent(async)
             1 -> fragment.handleFavouriteEvent(async)
             3 -> fragment.handleFavouriteEvent(async)
             else -> fragment.handleFavouriteEvent(async)
         }
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0->handleFavoriteEvent(p1 as SelectionState)

            1->handleFavoriteEvent(p1 as SelectionState)

            2-> {
                val readUnreadEvent = p1 as StatusEntry
                // Skipped while the fragment is not attached, so events that arrive then are
                // dropped.
                if (fragment.isAdded) {
                    val adapter = fragment.binding.peopleListViewModel
                    // The list is redrawn only when setContentRead returns true, so events that
                    // change nothing cause no rebind.
                    if (adapter != null && adapter.setContentRead(readUnreadEvent.status, readUnreadEvent.active)) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            3->handleFavoriteEvent(p1 as app.feed.model2.SelectionState)


            else -> handleFavoriteEvent(p1 as SelectionState)
        }
    }
}
