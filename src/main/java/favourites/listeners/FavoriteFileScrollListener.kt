/*
 * Scroll callbacks for the favourite-files list, where the constructor's mode picks the behaviour:
 * mode 0 asks the fragment for the next page once the last list row is fully visible, and mode 1
 * turns pull-to-refresh back on and stops its spinner on any scroll-state change.
 */
package favourites.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment

// mode 0 loads the next page when the list end is reached, mode 1 resets the refresh layout
class FavoriteFileScrollListener(private val fragment: FavoriteFileFragment, private val mode: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // A page offset of zero or less counts as no further page, so the listener removes
                // itself and later scrolls do nothing.
                if (fragment.viewModel.pageOffset <= 0) {
                    recyclerView.removeOnScrollListener(this@FavoriteFileScrollListener)
                } else {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    // The isFetching check stops repeated scroll events from starting a second
                    // request while one is running. For example, with 20 files a fetch starts only
                    // when row 19 is completely visible.
                    if (!fragment.viewModel.isFetching) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.viewModel.fileList.size - 1) {
                            if (fragment.viewModel.pageOffset > -1) {
                                FavoriteFileFragment.fetchFavourites(fragment, false, false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
