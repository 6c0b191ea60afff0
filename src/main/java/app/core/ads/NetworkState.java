package app.core.ads;

/**
 * Two-valued connection status.
 */
public enum NetworkState {
    NETWORK_STATE_CONNECTED,
    NETWORK_STATE_NOT_CONNECTED;
}
