/*
 * Builds a table from NetworkState ordinal to case number once, when the class loads. Any constant
 * not listed keeps 0.
 */
package app.album.ui2;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapper {
    // Switch table: NetworkState ordinal to case number
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkState.values().length];
        // Each NoSuchFieldError catch leaves that slot at 0 instead of failing class
        // initialization.
        try {
            mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
