package com.oblalin.aurora.sfcore.generated.callback;

/**
 * Text watcher a data binding sets on an edit text; after each change it reports the new text to
 * the binding together with the id of the bound expression.
 */
public final class AfterTextChanged implements android.text.TextWatcher {

    final AfterTextChanged$Listener mListener;
    final int mSourceId;

    public AfterTextChanged(AfterTextChanged$Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        mListener._internalCallbackAfterTextChanged(mSourceId, s);
    }
}
