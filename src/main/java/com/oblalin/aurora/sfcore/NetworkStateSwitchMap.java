/*
 * Maps each NetworkState ordinal to a switch case number: 1 for connected, 2 for not connected,
 * and 0 for any other state. If a constant is missing, the NoSuchFieldError is caught and that
 * slot stays 0.
 */
package com.oblalin.aurora.sfcore;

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
