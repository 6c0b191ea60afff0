package com.oblalin.aurora.commons.generated.callback;

/**
 * Click listener a data binding sets on a view; it reports the click to the binding together
 * with the id of the bound expression.
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    final OnClickListener$Listener mListener;
    final int mSourceId;

    public OnClickListener(OnClickListener$Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
