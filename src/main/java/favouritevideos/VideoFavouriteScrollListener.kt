package favouritevideos

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment

/**
 * Paging of the favourite videos list (mode 0): once the last item is fully shown and no request
 * is running, the next page is fetched. A page token at or below zero means there is no further
 * page, so the listener removes itself.
 */
class VideoFavouriteScrollListener(private val fragment: VideoFavouriteFragment, private val mode: Int) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                if (viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                } else if (!viewModel.loading17) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null &&
                        layoutManager.findLastCompletelyVisibleItemPosition() == viewModel.items.size - 1
                    ) {
                        // Not a forced reload and not a pull-to-refresh: the stored page token goes out.
                        fragment.fetchFavourites(forced = false, isLoadMore = false)
                    }
                }
            }
        }
    }
}
