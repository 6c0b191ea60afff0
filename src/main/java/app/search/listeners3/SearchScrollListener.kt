package app.search.listeners3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment

class SearchScrollListener(
    val fragment: SearchContentFragment,
    val kind: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val lifecycleOwner = fragment
                val viewModel = lifecycleOwner.viewModel
                // With no further page token the listener removes itself, so later scrolls do no
                // paging work at all.
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                if (!viewModel.isLoading) {
                    // Load the next page once the second-to-last item is reached
                    val shouldFetch = if (linearLayoutManager != null) {
                        // This is a threshold, not an exact match. For example, with 20 items a
                        // fetch starts once position 18 or later is the last visible one, so a fling
                        // that skips past 18 still triggers it.
                        linearLayoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.items.size - 2
                    } else {
                        false
                    }
                    if (shouldFetch) {
                        // This repeats the token check above, which already returned when the
                        // token was at most zero, so this test always passes here.
                        val positiveToken = viewModel.nextPageToken > -1
                        if (positiveToken) {
                            lifecycleOwner.fetchContent(false, false)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val listenerKind = this.kind
        val lifecycleOwner = fragment
        val universalView = lifecycleOwner
        // Only kind 1 acts on scroll-state changes. It re-enables pull-to-refresh and clears the
        // spinner, while kind 0 leaves the refresh layout alone.
        if (listenerKind == 1) {
            lifecycleOwner.binding.refreshLayout.isEnabled = true
            universalView.binding.refreshLayout.isRefreshing = false
        }
    }
}
