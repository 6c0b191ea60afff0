/*
 * Maps each NetworkState ordinal to a small switch index: connected to 1, not-connected to 2, and
 * any other constant to 0.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import app.core.ads.NetworkState;

public abstract class NetworkStateSwitchMap {
    public static final int[] $SwitchMap$network$NetworkState = new int[NetworkState.values().length];

    static {
        // Each entry is set in its own try, so a constant that does not exist at runtime leaves
        // only its own entry at 0 instead of failing class setup.
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
