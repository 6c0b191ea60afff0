package connectivity;

/**
 * Whether the device has a network connection, as the network callbacks report it.
 */
public enum ConnectionState {
    NETWORK_STATE_CONNECTED,
    NETWORK_STATE_NOT_CONNECTED
}
