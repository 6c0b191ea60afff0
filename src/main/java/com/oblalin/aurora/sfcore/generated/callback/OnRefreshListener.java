package com.oblalin.aurora.sfcore.generated.callback;

/**
 * Pull-to-refresh listener a data binding sets on a refresh layout; it reports the refresh to the
 * binding together with the id of the bound expression.
 */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    final OnRefreshListener$Listener mListener;
    final int mSourceId;

    public OnRefreshListener(OnRefreshListener$Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
}
