/*
 * Builds a table indexed by ConnectionState ordinal that gives connected 1 and not connected 2,
 * leaving 0 for any other constant.
 */
package app.network3;

import connectivity.ConnectionState;

// Maps each ConnectionState constant to its case index in a switch.
public abstract class NetworkStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        // If a constant cannot be resolved at run time, the NoSuchFieldError is caught and that
        // slot stays 0.
        try {
            mapping[ConnectionState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
