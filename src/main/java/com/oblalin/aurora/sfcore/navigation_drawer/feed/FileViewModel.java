/*
 * Lookup table from NetworkState ordinal to a case number: connected maps to 1, not connected to
 * 2, and every other state stays 0.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.core.ads.NetworkState;

public abstract class FileViewModel {

    // Maps each network state to its case index in switch statements
    public static final int[] $SwitchMap$connectivity$NetworkState = new int[NetworkState.values().length];

    static {
        try {
            // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0.
            $SwitchMap$connectivity$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$connectivity$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
