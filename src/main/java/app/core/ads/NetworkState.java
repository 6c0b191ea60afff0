package app.core.ads;

/**
 * Two-valued connection status.
 */
public enum NetworkState {
    NETWORK_STATE_CONNECTED,
    NETWORK_STATE_NOT_CONNECTED;

    /** The last connection state the app was told about; online until told otherwise. */
    private static volatile NetworkState current = NETWORK_STATE_CONNECTED;

    public static void setConnected(boolean connected) {
        current = connected ? NETWORK_STATE_CONNECTED : NETWORK_STATE_NOT_CONNECTED;
    }

    public static boolean isOnline() {
        return current == NETWORK_STATE_CONNECTED;
    }
}
