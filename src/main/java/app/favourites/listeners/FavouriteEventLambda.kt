/*
 * Forwards events to the favourites content fragment, with behaviour chosen by the `type` fixed at
 * construction. Type 2 takes a ReadUnreadEvent and updates read state in the fragment's list;
 * every other type takes a SelectionState and passes it through handleEvent together with a
 * localized content-type label. The argument is cast without a check, so a value of the wrong
 * class throws ClassCastException.
 */
package app.favourites.listeners

import app.feed.model2.SelectionState as FavoriteEvent
import app.favourites.events.ReadUnreadEvent
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment

class FavouriteEventLambda(val fragment: FavouriteContentFragment, val type: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                p1 as FavoriteEvent
                handleEvent(p1)
            }
            1 -> {
                p1 as FavoriteEvent
                handleEvent(p1)
            }
            2 -> {
                p1 as ReadUnreadEvent
                // Skipped while the fragment is not added, so the fragment's binding is not
                // touched then.
                if (fragment.isAdded) {
                    val listView = fragment.binding.peopleListViewModel
                    if (listView != null) {
                        // The list is redrawn only when setContentRead returns true for this id
                        // and active flag; a null list view model drops the event.
                        if (listView.setContentRead(
                                p1.id,
                                p1.active
                            )
                        ) {
                            listView.notifyDataSetChanged()
                        }
                    }
                }
            }
            3 -> {
                p1 as FavoriteEvent
                handleEvent(p1)
            }
            else -> {
                p1 as FavoriteEvent
                handleEvent(p1)
            }
        }
    }
    /**
     * Picks the label from `type`: 0 gives the album string, 1 blog and 3 event. Any other value,
     * including 2 when called directly, falls to the page string.
     */
    fun handleEvent(favoriteEvent: FavoriteEvent) {
        when (type) {
            0 -> {
                val string = fragment.resources.getString(R.string.content_list_type_album)
                fragment.handleFavouriteEvent(favoriteEvent, string)
            }
            1 -> {
                val string = fragment.resources.getString(R.string.content_list_type_blog)
                fragment.handleFavouriteEvent(favoriteEvent, string)
            }
            3 -> {
                val string = fragment.resources.getString(R.string.content_list_type_event)
                fragment.handleFavouriteEvent(favoriteEvent, string)
            }
            else -> {
                val string = fragment.resources.getString(R.string.content_list_type_page)
                fragment.handleFavouriteEvent(favoriteEvent, string)
            }
        }
    }
}
