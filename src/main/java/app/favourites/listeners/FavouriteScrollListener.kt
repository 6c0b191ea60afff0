/*
 * Watches the favourites recycler view, with behaviour set by `type`. Type 0 pages: when scrolling
 * reaches the last item it asks the fragment to load more, unless a load is running. It detaches
 * itself once the view model's nextPageToken is zero or below. Type 1 re-enables pull-to-refresh
 * and stops its spinner on any scroll state change. Other types do nothing.
 */
package app.favourites.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment

class FavouriteScrollListener(val fragment: FavouriteContentFragment, val type: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                // A token of zero or less stops paging for good: this listener removes itself and
                // a new one is needed to resume.
                if (fragment.viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    // A layout manager that is not a LinearLayoutManager gives null here, so the
                    // comparison below fails and nothing loads.
                    val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
                    // The isLoading check stops repeated scroll callbacks from starting a second
                    // request while one page is in flight.
                    if (!fragment.viewModel.isLoading) {
                        // Load the next page once the last item is reached
                        if (layoutManager?.findLastVisibleItemPosition() == fragment.viewModel.items.size - 1) {
                            if (fragment.viewModel.nextPageToken > -1) {
                                fragment.loadContent()
                            }
                        }
                    }
                }

            }
            else -> {}
        }
    }
    /**
     * Runs for every new state (idle, dragging, settling), not only when scrolling stops.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            1 -> {
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
            else -> {}
        }
    }
}
