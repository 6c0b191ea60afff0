/*
 * Loads further search results as the list scrolls when type is 0, and resets the pull-to-refresh
 * control on scroll-state changes when type is 1; other types do nothing. Paging reads the
 * fragment view model's nextPageToken, isLoading flag and item count. Once no positive token
 * remains, the listener detaches itself. Otherwise it asks the fragment for the next page when the
 * second-to-last item is the last visible one.
 */
package search.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment

class PagingScrollListener(val fragment: SearchContentFragment, val type: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                    // A token of zero or below means no more pages. Removing the listener here
                    // ends all later paging checks on this view.
                    if (fragment.viewModel.nextPageToken <= 0) {
                        recyclerView.removeOnScrollListener(this)
                    } else {
                        (recyclerView.layoutManager as? LinearLayoutManager).let {
                            // Load the next page once the second-to-last item is visible
                            if ((!fragment.viewModel.isLoading) &&
                                ((it?.findLastVisibleItemPosition() ?: false) == fragment.viewModel.items.size - 2)
                            ) {
                                // For example, with 20 items, loading starts when the last visible
                                // position is exactly 18. The isLoading guard stops repeated
                                // scroll events at that position from starting a second request.
                                if (fragment.viewModel.nextPageToken > -1) SearchContentFragment.loadSearchResults(fragment)
                            }
                        }
                    }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            1->{
                    // Every state change, including the start of a drag, leaves the refresh
                    // control enabled and not spinning.
                    fragment.binding.refreshLayout.isEnabled = true
                    fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
