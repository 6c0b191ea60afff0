/*
 * Table from each NetworkState ordinal to a case number: connected 1, not connected 2, and 0 for
 * any other constant.
 */
package app.ui2;

import app.core.ads.NetworkState;

public abstract class NetworkStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum at run time; each store catches NoSuchFieldError, so a missing
        // constant leaves its slot at 0.
        int[] mapping = new int[NetworkState.values().length];
        try {
            mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
