/*
 * Maps each NetworkState ordinal to a small case number so a switch can branch on enum constants:
 * connected becomes 1, not connected becomes 2, and any other constant stays 0.
 */
package app.campaign;

import app.core.ads.NetworkState;

public abstract class NetworkStateSwitchMap2
{
    public static final int[] $SwitchMap$app$core$ads$NetworkState = new int[NetworkState.values().length];

    static {
        // Catching NoSuchFieldError lets the class still load if the enum no longer has that
        // constant; its slot then stays 0.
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
