package app.album.listeners;

import app.core.ads.NetworkState;

// Maps network states to the case numbers used when switching on them.
public abstract class NetworkStateSwitchMap {
    /**
     * Indexed by ordinal. Connected maps to 1 and not connected to 2. Any other constant stays 0
     * and matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkState.values().length];
        try {
            mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
