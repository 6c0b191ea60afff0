/*
 * Refresh callback carrying only an int index to tell sources apart.
 */
package com.oblalin.aurora.sfcore.generated.callback;

public interface OnRefreshListener$Listener {
    public abstract void _internalCallbackOnRefresh(int index);
}
