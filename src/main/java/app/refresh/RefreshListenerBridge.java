/*
 * Bridges a swipe-to-refresh gesture to a generated listener: each refresh calls the listener's
 * internal callback with the fixed id 1.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.zeus.generated.callback.OnRefreshListener;

public final class RefreshListenerBridge implements SwipeRefreshLayout.OnRefreshListener {
    public final OnRefreshListener.Listener listener;

    public RefreshListenerBridge(OnRefreshListener.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
        listener._internalCallbackOnRefresh(1);
    }
}
