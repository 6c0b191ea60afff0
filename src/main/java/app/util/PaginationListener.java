package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    public int lastItem;
    public boolean loading = true;
    /** Cleared when the server has no further pages; no more pages are asked for until reset. */
    public boolean canLoadMore = true;
    public final LinearLayoutManager layoutManager;
    public int previousTotal = 0;

    public PaginationListener(LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
    }

    /** Asks the screen for the next page. */
    public abstract void loadMore();

    /** Runs on every scroll, before the paging check (screens close their search keyboard here). */
    public abstract void dismissSearch();

    /**
     * dismissSearch runs on every call, before the loading state is checked.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        LinearLayoutManager linearLayoutManager = layoutManager;
        lastItem = linearLayoutManager.getItemCount() - 1;
        dismissSearch();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        if (loading) {
            int last = lastItem;
            // loading is cleared only after lastItem moves more than one past the recorded total.
            // For example, a total of 20 and a lastItem of 40 clears it and records 40.
            if (last - previousTotal > 1) {
                loading = false;
                previousTotal = last;
            }
        }
        // Within five items of the end: request the next page
        if (!loading && canLoadMore && lastVisible + 5 >= lastItem) {
            loadMore();
            // loading is set again so that loadMore fires once per growth of the list.
            loading = true;
        }
    }

    public final void reset() {
        // Call this when the list is replaced, so that a shorter list can trigger loading again.
        previousTotal = 0;
        loading = true;
        canLoadMore = true;
    }

    /** The same as {@link #reset()}, under the name the people lists call it by. */
    public final void resetState() {
        reset();
    }

    /**
     * After the connection returns, asks again for the next page a failed load left unfetched, when
     * the list is scrolled near its end and more pages exist.
     */
    public final void retry() {
        if (canLoadMore && layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.getItemCount() - 1) {
            loadMore();
            loading = true;
        }
    }
}
