/*
 * Maps each NetworkState ordinal to a switch case number: connected to 1, not connected to 2, and
 * any other constant to 0.
 */
package app.network.monitor;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NetworkState.values().length];
        // If a constant is absent from the enum at run time, the NoSuchFieldError is caught and
        // its slot stays 0.
        try {
            iArr[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
