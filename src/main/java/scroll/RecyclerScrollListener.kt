package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment

/**
 * Scroll listener of the favourite videos list. Case 0 loads the next page once the last video is
 * visible and stops listening when no page is left. Case 1 re-enables pull-to-refresh and clears its
 * spinner on every scroll state change, so a refresh cut short by a scroll does not stay stuck.
 */
class RecyclerScrollListener(val fragment: VideoFavouriteFragment, val caseIndex: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (caseIndex) {
            0 -> {
                // A token of zero or below means no further page, so the listener detaches itself.
                if (fragment.viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // No second request while one is running.
                if (!fragment.viewModel.loading17 && layoutManager != null &&
                    layoutManager.findLastVisibleItemPosition() == fragment.viewModel.items.size - 1
                ) {
                    // A plain fetch sends the stored page token, so it loads the next page.
                    fragment.fetchFavourites()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (caseIndex) {
            1 -> {
                fragment.binding.pullRefresh.isEnabled = true
                fragment.binding.pullRefresh.isRefreshing = false
            }
        }
    }
}
