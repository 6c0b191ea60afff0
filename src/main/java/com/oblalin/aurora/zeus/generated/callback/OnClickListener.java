package com.oblalin.aurora.zeus.generated.callback;

import android.view.View;

/**
 * Click callback of the variant-2 bindings: forwards a click to the binding's listener together
 * with the id of the source view, so one binding serves several views.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * Receives click events tagged with the id of the clicked source, so one implementer can serve
     * several views.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
