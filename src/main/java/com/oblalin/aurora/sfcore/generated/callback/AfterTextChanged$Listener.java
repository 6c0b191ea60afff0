/*
 * Callback for after-text-changed events, tagged with an int index for each source.
 */
package com.oblalin.aurora.sfcore.generated.callback;

public interface AfterTextChanged$Listener {
    public abstract void _internalCallbackAfterTextChanged(int index, android.text.Editable editable);
}
