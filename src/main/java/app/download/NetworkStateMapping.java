/*
 * Maps each NetworkState ordinal to a small case number for switch statements: CONNECTED maps to
 * 1, NOT_CONNECTED maps to 2, and any other state stays 0.
 */
package app.download;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapping {
    public static final int[] $SwitchMap$com$oblalin$aurora$common$NetworkState = new int[NetworkState.values().length];

    static {
        try {
            $SwitchMap$com$oblalin$aurora$common$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$oblalin$aurora$common$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
