/*
 * Scroll callbacks for a FavouriteContentFragment's recycler list, chosen by kind. Kind 1 resets
 * the refresh layout whenever the scroll state changes. Kind 0 drives paging: it detaches itself
 * once no further page token exists. Otherwise it asks the fragment to load more when the final
 * item becomes fully visible and no load is in progress.
 */
package favourite2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment

class FavouriteScrollListener(@JvmField val fragment: FavouriteContentFragment, @JvmField val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {

        when (kind) {
            1 -> {
                fragment.run {
                    binding.refreshLayout.isEnabled = true
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

        when (kind) {
            0 -> {
                fragment.run {
                    // A token of zero or below means there are no more pages, so the listener
                    // removes itself.
                    if (viewModel.nextPageToken <= 0) {
                        view.removeOnScrollListener(this@FavouriteScrollListener)
                    } else {
                        val mLayout = view.layoutManager as? LinearLayoutManager
                        val loading14 = viewModel.isLoading

                        // This skips the check while a load is already running, so one page is not
                        // requested twice.
                        if (loading14) return
                        // Load the next page once the last item is reached
                        if (mLayout != null && mLayout.findLastCompletelyVisibleItemPosition() == viewModel.items.size - 1 &&
                                viewModel.nextPageToken > -1
                        ) {
                            // For example, with 20 items a load starts when position 19 is fully
                            // visible. If the layout manager is not a LinearLayoutManager, nothing
                            // is loaded.
                            FavouriteContentFragment.refreshContent(this)
                        }
                    }
                }
            }
        }
    }
}
