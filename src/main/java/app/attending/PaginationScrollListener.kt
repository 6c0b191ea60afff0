/*
 * Scroll listener shared by two fragments, where mode picks both the behaviour and the fragment
 * type that the code casts to. Mode 0 pages an AttendingOrganizerFragment's organizer list. Any
 * other mode keeps an AutoCompleteSearchFragment's pull-to-refresh enabled only while its list is
 * at the top. Mode 1 also stops that refresh on each scroll-state change.
 */
package app.attending

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment

class PaginationScrollListener(
    val fragment: BaseFragment,
    val layoutManager: LinearLayoutManager, val mode: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // -1 means there is no further page, so the listener removes itself and no more
                // scroll checks are made.
                if ((fragment as AttendingOrganizerFragment).viewModel.nextPageToken == -1) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    if (!fragment.viewModel.isLoading) {
                        // A load starts when the last index is fully visible: with 20 items, once
                        // position 19 shows. While isLoading is true, scroll events start no
                        // second request.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == fragment.viewModel.listOfItems.size - 1) {
                            fragment.loadOrganizers(true, false)
                        }
                    }
                }
            }
            else -> {
                val pullToRefreshLayout = (fragment as AutoCompleteSearchFragment).mPullRefreshLayout
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Position 0 fully visible means the list is at its top; any other position,
                // including -1 for no visible item, disables the pull.
                if (firstCompletelyVisibleItemPosition == 0) {
                    pullToRefreshLayout.setEnabled(true)
                } else {
                    pullToRefreshLayout.setEnabled(false)
                }
            }
        }
    }

    /**
     * Only mode 1 acts here, while onScrolled treats every non-zero mode as the search case.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                val pullToRefreshLayout = (fragment as AutoCompleteSearchFragment).mPullRefreshLayout
                pullToRefreshLayout.setRefreshing(false)
            }
            else -> {}
        }
    }

}
