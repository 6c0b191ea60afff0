/*
 * Maps NetworkState ordinals to case numbers for a switch: 1 for connected, 2 for not connected, 0
 * for anything else.
 */
package app.network.state;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NetworkState.values().length];
        // Each lookup sits in its own try, so one missing constant does not stop the other from
        // being mapped.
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
