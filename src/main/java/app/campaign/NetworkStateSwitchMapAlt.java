/*
 * Holds the same ordinal-to-case table as NetworkStateSwitchMap2, with connected as 1 and not
 * connected as 2. Any other NetworkState constant keeps the array's default of 0.
 */
package app.campaign;

import app.core.ads.NetworkState;

public abstract class NetworkStateSwitchMapAlt
{
    public static final int[] $SwitchMap$app$core$ads$NetworkState = new int[NetworkState.values().length];

    static {
        // Each assignment sits in its own try, so a missing constant skips only its own entry and
        // leaves the others filled.
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
    }
}
