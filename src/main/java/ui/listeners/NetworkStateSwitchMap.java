/*
 * Table indexed by NetworkState ordinal: connected maps to 1, not connected to 2, and any other
 * state keeps 0.
 */
package ui.listeners;

import app.core.ads.NetworkState;

// Maps each network state to its switch case index.
public abstract class NetworkStateSwitchMap {
    public static final int[] networkStateMap = new int[NetworkState.values().length];

    static {
        // If the constant no longer exists, NoSuchFieldError is caught and its slot stays 0.
        try {
            networkStateMap[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            networkStateMap[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
