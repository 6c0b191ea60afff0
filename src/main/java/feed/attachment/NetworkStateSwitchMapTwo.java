/*
 * Builds the same ordinal table as NetworkStateSwitchMap, 1 for connected and 2 for not connected,
 * as a separate class with its own array.
 */
package feed.attachment;

import app.core.ads.NetworkState;

// Maps network states to switch indices.
public abstract class NetworkStateSwitchMapTwo {
    public static final int[] $SwitchMap$app$core$ads$NetworkState = new int[NetworkState.values().length];

    static {
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$ads$NetworkState[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
