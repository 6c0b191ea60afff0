/*
 * Asks a screen to load its next page when the user scrolls near the end of a list. Each
 * scroll-state change reads the item count and the last visible position. Once the list has grown
 * by more than one item since the last request, the loading guard is lifted. When the last visible
 * item is within five of the end, the concrete ContentScrollListener's kind picks a fragment, and
 * that fragment loads more if it is not busy and has a next-page marker. The guard is then set
 * again until the list grows.
 */
package app.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ContentScrollListener
import strings.StringUtils
import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment
import com.oblalin.aurora.zeus.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.zeus.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteCategoryFragment

abstract class PaginationScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * The last item position recorded when the previous page arrived. Growth is measured against
     * this value.
     */
    var previousTotal: Int = 0
    /**
     * Starts true, so nothing loads until the first items arrive. With 20 items the last position
     * is 19, 19 - 0 > 1 clears the guard, and previousTotal becomes 19.
     */
    var loading: Boolean = true
    var lastItemPosition: Int = 0

    final override fun onScrollStateChanged(recyclerView: RecyclerView, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItems = layoutManager.findLastVisibleItemPosition()

        lastItemPosition = totalItemCount - 1

        if (loading) {
            // More than one new item is needed. A list of two items (last position 1) gives 1 - 0
            // = 1, so the guard never clears for it.
            if (lastItemPosition - this.previousTotal > 1) {
                loading = false
                previousTotal = lastItemPosition
            }
        }
        // With 20 items the last position is 19, so a last visible position of 14 or more triggers
        // a load (14 + 5 ≥ 19).
        if (!loading && firstVisibleItems + 5 >= lastItemPosition) {
            // The concrete listener knows which screen it serves and holds its fragment
            val listener = this as ContentScrollListener
            // Any subclass other than ContentScrollListener throws a ClassCastException here.
            when (listener.kind) {
                0 -> {
                    val fragment = listener.fragment as ContentFragment
                    if (fragment.viewModel.isLoading.value == false && StringUtils.hasValue(fragment.viewModel.nextPage)) {
                        // isLoading is raised before the request is made, so later passes skip
                        // this screen while the page loads.
                        fragment.viewModel.isLoading.postValue(true)
                        fragment.loadTiles(false)
                    }
                }

                1 -> {
                    val fragment = listener.fragment as HireAndCelebrationFragment
                    // This screen checks its view model's plain isLoading flag instead of the
                    // live value the other screens use; loadPeople sets that flag itself.
                    if (!fragment.viewModel.isLoading && StringUtils.hasText(fragment.viewModel.nextPageToken)) {
                        fragment.viewModel.loadPeople(false)
                    }
                }

                2 -> {
                    val fragment = listener.fragment as PageCategoryShowAllFragment
                    if (fragment.viewModel.isLoading.value == false && StringUtils.hasValue(fragment.viewModel.pageName)) {
                        fragment.viewModel.isLoading.postValue(true)
                        fragment.loadData(false)
                    }
                }

                3 -> {
                    val fragment = listener.fragment as RalvoNixFragment
                    if (fragment.viewModel.isLoading.value == false && StringUtils.hasValue(fragment.viewModel.cursor)) {
                        fragment.viewModel.isLoading.postValue(true)
                        fragment.loadData(false)
                    }
                }

                else -> {
                    val fragment = listener.fragment as SiteCategoryFragment
                    if (fragment.viewModel.isLoading.value == false && StringUtils.hasValue(fragment.viewModel.currentPage)) {
                        fragment.viewModel.isLoading.postValue(true)
                        // This screen asks its view model to refresh tiles, while the others ask
                        // the fragment to load.
                        fragment.viewModel.refreshTiles(false)
                    }
                }
            }
            // The guard is set again even when no screen made a request. It is lifted only when
            // the list grows by more than one item.
            loading = true
        }
    }
}
