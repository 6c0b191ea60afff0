/*
 * Calls onLoadMore on a scroll-state change when the last visible row is within five of the end,
 * once per growth of the list.
 */
package app.util2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public int previousTotal = 0;
    public boolean loading = true;
    public int lastItemIndex;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int dx) {
        lastItemIndex = layoutManager.getItemCount() - 1;
        onPrepareLoad();
        int visibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Loading ends when the last index has grown by more than one since the last load. For
        // example, 20 items give index 19, and 19 - 0 > 1, so previousTotal becomes 19. With row
        // 15 visible, 15 + 5 >= 19, so onLoadMore runs.
        if (loading && (lastItemIndex - previousTotal) > 1) {
            loading = false;
            previousTotal = lastItemIndex;
        }
        if (!loading && (visibleItemPosition + 5 >= lastItemIndex)) {
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();

    public abstract void onPrepareLoad();

    public final void resetState() {
        this.previousTotal = 0;
        this.loading = true;
    }
}
