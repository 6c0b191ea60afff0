package com.oblalin.aurora.zeus.generated.callback;

/**
 * Receives pull-to-refresh events tagged only with the id of the source that fired.
 */
public interface OnRefreshListener$Listener {
    void _internalCallbackOnRefresh(int sourceId);
}
