/*
 * Maps NetworkState ordinals to case numbers for switches: connected is 1, not connected is 2, and
 * all others are 0. A constant missing at run time leaves only its own entry at 0.
 */
package app.campaign;

import app.core.ads.NetworkState;

public abstract class NetworkStateSwitchMap {
    public static final int[] $SwitchMap$app$core$ads$NetworkState = new int[NetworkState.values().length];

    static {
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
