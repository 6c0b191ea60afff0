/*
 * Builds the same ordinal-to-case table as NetworkStateMapper: connected maps to 1, not connected
 * to 2, and anything else to 0.
 */
package app.album.ui2;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapperAlt {
    // Switch table: NetworkState ordinal to case number
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkState.values().length];
        // A constant missing at run time is caught and skipped, so its slot stays 0.
        try {
            mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
