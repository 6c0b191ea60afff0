package com.oblalin.aurora.zeus.generated.callback;

import android.text.Editable;

/**
 * Receives text-change events tagged with the id of the source view, so one implementer can serve
 * several fields.
 */
public interface AfterTextChanged$Listener {
    void _internalCallbackAfterTextChanged(int sourceId, Editable editable);
}
