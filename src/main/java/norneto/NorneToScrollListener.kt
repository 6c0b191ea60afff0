/*
 * Scroll listener for the fragment's list whose mode selects its behaviour. Mode 1 reacts to
 * scroll-state changes by enabling the refresh layout and stopping its spinner. Mode 0 pages on
 * scroll: without a valid next-page token it removes itself. Otherwise it asks the fragment for
 * the next page once loading has stopped and the last item is fully visible. Other modes do
 * nothing.
 */
package norneto

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment

/**
 * Scroll listener for the must-read list
 */
class NorneToScrollListener(
    val fragment: NorneToFragment,
    val mode: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                fragment.binding.refreshLayout.setEnabled(true)
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // Before any items are published there is nothing to page, so the scroll is
                // ignored.
                val items = (fragment.viewModel.itemsLiveData.value as List<*>?)
                    ?: return
                if (!AppUtils.isValidText(fragment.viewModel.nextPageToken)) {
                    // Once removed, this listener stops paging; another one is attached only when
                    // the observer sees a new non-empty list.
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager: LinearLayoutManager? = layoutManager as? LinearLayoutManager
                    // With 20 items, a fetch starts only when position 19 is completely visible; a
                    // layout manager other than LinearLayoutManager never triggers one.
                    if (!fragment.viewModel.isLoading && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == items.size - 1) {
                        if (AppUtils.isValidText(fragment.viewModel.nextPageToken)) {
                            fragment.fetchNorneTo()
                        }
                    }
                }
            }
        }
    }
}
