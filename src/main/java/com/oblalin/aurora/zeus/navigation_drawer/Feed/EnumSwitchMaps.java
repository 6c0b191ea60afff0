/*
 * Lookup tables that map ContentType and NetworkState constants to small fixed case numbers (1 to
 * 4 for content, 1 to 2 for network), indexed by each constant's ordinal, for use in switch
 * statements. Each assignment is wrapped on its own, so a constant missing at runtime raises
 * NoSuchFieldError. That error is swallowed and leaves the slot at 0, a value that matches no
 * case.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import app.core.ads.NetworkState;
import app.content7.ContentType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$content$ContentType = new int[ContentType.values().length];
    public static final int[] $SwitchMap$connectivity$NetworkState;

    static {
        try {
            $SwitchMap$content$ContentType[ContentType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$content$ContentType[ContentType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$content$ContentType[ContentType.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$content$ContentType[ContentType.BLOG.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        // The network table is final, so it must be assigned exactly once here in the static
        // block, sized by the current number of NetworkState constants.
        $SwitchMap$connectivity$NetworkState = new int[NetworkState.values().length];
        try {
            $SwitchMap$connectivity$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$connectivity$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e6) {
        }
    }
}
