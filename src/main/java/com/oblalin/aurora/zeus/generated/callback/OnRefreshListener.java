package com.oblalin.aurora.zeus.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback of the variant-2 bindings: forwards a refresh to the binding's listener
 * with the id of the source that fired.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    /**
     * Receives pull-to-refresh events tagged only with the id of the source that fired.
     */
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
