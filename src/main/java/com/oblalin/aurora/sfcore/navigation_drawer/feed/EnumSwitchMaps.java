/*
 * Maps the ordinals of NetworkState and ContentType to small case numbers (1 to 2 for network
 * states, 1 to 4 for content types), so switch code can index these arrays with ordinal() and
 * branch on the stored number. Any slot left unassigned stays 0.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.content7.ContentType;
import app.core.ads.NetworkState;

// Ordinal lookup tables for switches over NetworkState and ContentType.
public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$network$NetworkState = new int[NetworkState.values().length];
    public static final int[] $SwitchMap$content$ContentType;

    static {
        // Each assignment has its own try block, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and the rest are still filled.
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$network$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentType = new int[ContentType.values().length];
        try {
            $SwitchMap$content$ContentType[ContentType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$content$ContentType[ContentType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$content$ContentType[ContentType.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$content$ContentType[ContentType.BLOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
