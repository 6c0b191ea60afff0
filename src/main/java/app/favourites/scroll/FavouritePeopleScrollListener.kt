/*
 * Gives a favourite people list one of two scroll behaviours, chosen by kind. Kind 0 requests the
 * next page from the fragment. Kind 1 resets the fragment's refresh layout whenever the scroll
 * state changes.
 */
package app.favourites.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment

class FavouritePeopleScrollListener(val fragment: FavouritePeopleFragment, val kind: Int) :
    RecyclerView.OnScrollListener() {

    /**
     * Loads the next page once the last item is visible; stops listening when no pages are left.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == SCROLL_OP_ON_SCROLL_LISTENER) {
            // A page token of zero or less counts as no pages left.
            if (fragment.viewModel.nextPageToken > 0) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // The next page loads only when the last loaded person is visible. For example,
                // with 20 people loaded it fires at position 19. The isLoading check stops
                // duplicate requests while a page is still arriving.
                if (!fragment.viewModel.isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.viewModel.people.size - 1 && fragment.viewModel.nextPageToken > -1) {
                    fragment.loadFavouritePeople()
                }
            } else {
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    /**
     * Re-enables the refresh layout and stops its refresh indicator.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Kind 1 does nothing on scroll, and kind 0 does nothing here.
        if (kind == SCROLL_OP_ON_REFRESH_LISTENER) {
            fragment.binding.run {
                refreshLayout.isEnabled = true
                refreshLayout.isRefreshing = false
            }
        }
    }

    companion object {
        private const val SCROLL_OP_ON_SCROLL_LISTENER = 0
        private const val SCROLL_OP_ON_REFRESH_LISTENER = 1
    }
}
