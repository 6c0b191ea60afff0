package app.videosearch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment

// mode 0 -> loads the next page when scrolled to the last item
// mode 1 -> re-enables the refresh layout when the scroll state changes
class GlobalSearchVideoScrollListener(
    private val fragment: GlobalSearchVideoFragment,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    /**
     * In mode 1, any scroll state change turns the refresh layout back on and stops its spinner.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * In mode 0, pagination stops for good once nextPageToken drops to 0 or below, because the listener
     * removes itself.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val searchedList = fragment.viewModel.cards
                if (0 >= fragment.viewModel.nextPageToken) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager = (layoutManager as? LinearLayoutManager)
                    // Fetches only while no load is running and the last visible position is the
                    // final item; e.g. with 20 results it waits for position 19.
                    if (!fragment.viewModel.loading && linearLayoutManager != null &&
                        (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            == searchedList.size - 1) && fragment.viewModel.nextPageToken > -1
                    ) {
                        fragment.fetchSearchResults(false)
                    }
                }
            }
        }
    }
}
