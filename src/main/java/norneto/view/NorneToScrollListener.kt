/*
 * Scroll listener for NorneToFragment with two roles set by mode. Mode 1 restores the
 * pull-to-refresh state when the scroll state changes, and mode 0 loads the next page when the
 * last item becomes fully visible. Paging reads the item list, page token and loading flag from
 * the fragment's view model.
 */
package norneto.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment

class NorneToScrollListener(
    private val mode: Int,
    private val fragment: NorneToFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        when (mode) {
            1 -> {
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val scrollData = fragment.viewModel
                // A null list does nothing and keeps the listener attached.
                val data = scrollData.itemsLiveData.value as List<*>?
                if (data != null) {
                    if (scrollData.nextPageToken <= 0) {
                        // No further pages: stop listening for scrolls
                        recyclerView.removeOnScrollListener(this)
                    } else {
                        val linearLayout = recyclerView.getLayoutManager()
                        val advance =
                            (linearLayout as? LinearLayoutManager)
                        if (scrollData.isLoading.not()) {
                            if (advance != null) {
                                // Loads only when the last item is fully on screen; for example,
                                // with 20 items the last fully visible position must be 19. The
                                // isLoading check keeps repeated scroll events from starting a
                                // second load.
                                if (advance.findLastCompletelyVisibleItemPosition() == data.size - 1) {
                                    if (scrollData.nextPageToken > -1) {
                                        NorneToFragment.loadNorneTo(fragment)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
