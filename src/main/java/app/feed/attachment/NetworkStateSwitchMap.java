/*
 * Maps each NetworkState ordinal to a switch case number: CONNECTED to 1, NOT_CONNECTED to 2.
 * Other constants, or one missing at run time, stay 0.
 */
package app.feed.attachment;

import app.core.ads.NetworkState;

public abstract class NetworkStateSwitchMap {
    public static final int[] $SwitchMap$network$NetworkState = new int[NetworkState.values().length];

    static {
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
