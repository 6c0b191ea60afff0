/*
 * Turns events from the search content screen into fragment actions, with the handling chosen by
 * the kind fixed at construction. Kinds 0, 1, 3 and 4 treat the argument as a TitledToggle and
 * hand it to the favourite handler. Kind 2 marks content read in the list. Any other kind reports
 * the argument as an error.
 */
package app.search.listeners3

import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment
import app.models.RouteTarget
import app.models.TitledToggle
import app.util.ErrorReporter

class SearchContentCallback(
    val fragment: SearchContentFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Every branch calls the same static handler, so kind does not change what happens here.
     */
    fun handleFavoriteEvent(favoriteEvent: TitledToggle) {
        when (kind) {
            0 -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
            1 -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
            2 -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
            3 -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
            4 -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
            else -> SearchContentFragment.handleFavouriteEvent(fragment, favoriteEvent)
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleFavoriteEvent(p1 as TitledToggle)
            1 -> handleFavoriteEvent(p1 as TitledToggle)
            2 -> {
                val readUnreadEvent = p1 as RouteTarget
                if (fragment.isAdded) {
                    val adapter = fragment.binding.listViewModel
                    // The list redraws only when markContentRead returns true, and the event is
                    // dropped if listViewModel is null.
                    if (adapter != null && adapter.markContentRead(readUnreadEvent.contentId, true))
                        adapter.notifyDataSetChanged()
                }
            }
            3 -> handleFavoriteEvent(p1 as TitledToggle)
            4 -> handleFavoriteEvent(p1 as TitledToggle)
            else -> {
                val th = p1 as Throwable
                // context is null when the fragment is detached, and the error then goes
                // unreported.
                val ctx = fragment.context
                if (ctx != null) ErrorReporter.getInstance().handleError(ctx, th)
            }
        }
    }
}
