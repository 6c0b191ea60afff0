/*
 * Maps each NetworkState ordinal to a case number: connected to 1, not connected to 2, any other
 * state 0.
 */
package app.activity;

import app.core.ads.NetworkState;

public abstract class AwardRepository {

    public static final int[] $SwitchMap$network$NetworkState = new int[NetworkState.values().length];

    static {
        // Separate try blocks let a missing constant skip only its own entry.
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
