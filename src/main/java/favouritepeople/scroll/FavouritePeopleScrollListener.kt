package favouritepeople.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment

/**
 * Scroll listener for the favourite people list.
 *
 * With [mode] 0 it loads the next page once the last item is visible and stops
 * listening when there is nothing more to load; with [mode] 1 it re-enables
 * pull-to-refresh whenever the scroll state changes.
 */
class FavouritePeopleScrollListener(
    val fragment: FavouritePeopleFragment,
    val mode: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                // Any scroll state change turns pull-to-refresh back on and clears the spinner, so
                // a refresh shown before the scroll does not stay visible.
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // A token of zero or below means there is no further page, so the listener
                // detaches itself and no more loads fire from scrolling.
                if (fragment.viewModel.nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager = if (layoutManager is LinearLayoutManager)
                        layoutManager
                    else
                        null

                    // Skipping while a load is running keeps repeated scroll callbacks at the end
                    // from starting the same page twice.
                    if (!fragment.viewModel.isLoading) {
                        // The end is reached when the position from N0() equals the index of the
                        // last loaded person; a layout manager that is not linear never counts as
                        // at the end.
                        val atEnd = linearLayoutManager != null &&
                            linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                            fragment.viewModel.people.size - 1

                        if (atEnd && fragment.viewModel.nextPageToken > -1) {
                            fragment.loadPeople()
                        }
                    }
                }
            }
        }
    }
}
