/*
 * RecyclerView scroll listener for VideoSearchFragment, where each instance acts on one callback
 * chosen by caseIndex. Case 0 pages results: when the last item is fully visible and no load is
 * running, it asks the fragment to load more, and it removes itself once requestedPage drops to 0
 * or below. Case 1 ignores scrolling and re-enables the refresh layout and stops its spinner
 * whenever the scroll state changes.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment

class VideoSearchScrollListener(val fragment: VideoSearchFragment, val caseIndex: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (caseIndex) {

            0 -> {
                // With no results yet, this returns and stays registered.
                val list = fragment.viewModel.results.value as List<*>? ?: return
                // No further page to load.
                if (fragment.viewModel.requestedPage <= 0) {
                    // Once removed, this listener receives no further scroll events, so paging
                    // resumes only if it is added again.
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                val layoutManager =
                    if (recyclerView.layoutManager is LinearLayoutManager)
                        recyclerView.layoutManager as LinearLayoutManager?
                    else null

                // Example: with 20 results, loading starts when position 19 is the last completely
                // visible one and loading2 is false; a layout manager that is not a
                // LinearLayoutManager makes this comparison false, so no load starts.
                if (!fragment.viewModel.loading2
                    && (layoutManager?.findLastCompletelyVisibleItemPosition() == list.size - 1)
                    && fragment.viewModel.requestedPage > -1
                ) {
                    fragment.loadSearchResults(false)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (caseIndex) {

            1 -> {
                // Runs on every state change, including a return to idle.
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
