/*
 * Click callback that receives the clicked view plus an int source index.
 */
package com.oblalin.aurora.sfcore.generated.callback;

public interface OnClickListener$Listener {
    public abstract void _internalCallbackOnClick(int index, android.view.View viewArg);
}
