/*
 * Builds a lookup from NetworkState ordinal to switch case number: CONNECTED gives 1,
 * NOT_CONNECTED gives 2, and any other constant stays 0.
 */
package app.campaign2;

import app.core.ads.NetworkState;

// Case indexes for switches over NetworkState.
public abstract class ConnectivityStateMapper {
    /**
     * Sized by values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$app$network$NetworkState = new int[NetworkState.values().length];

    static {
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class initialization.
        try {
            $SwitchMap$app$network$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$network$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
