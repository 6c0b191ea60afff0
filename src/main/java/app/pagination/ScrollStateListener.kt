package app.pagination

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener : RecyclerView.OnScrollListener() {
    /**
     * Paging is driven by PaginationListener, so state changes have no effect here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Scroll state changes are ignored.
    }
}
