package com.oblalin.aurora.zeus.generated.callback;

import android.view.View;

/**
 * Receives click events tagged with the id of the clicked source, so one implementer can serve
 * several views.
 */
public interface OnClickListener$Listener {
    void _internalCallbackOnClick(int sourceId, View view);
}
