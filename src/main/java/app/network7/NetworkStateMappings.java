/*
 * Holds a table that maps NetworkState ordinals to case numbers for switch statements over that
 * enum.
 */
package app.network7;

import app.core.ads.NetworkState;

public abstract class NetworkStateMappings {
    // Maps NetworkState ordinals to switch case indices
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkState.values().length];
        // Each try skips a constant missing at run time; unset slots stay 0 and match no case.
        try {
            mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
