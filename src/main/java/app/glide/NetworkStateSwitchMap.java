/*
 * Builds, once at class load, a table from NetworkState ordinals to switch case numbers: connected
 * maps to 1, not connected to 2, and any other constant stays 0.
 */
package app.glide;

import app.core.ads.NetworkState;

/** Switch mapping from {@link NetworkState} ordinals to case indices. */
public abstract class NetworkStateSwitchMap {

  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[NetworkState.values().length];
    // If a constant is absent at run time, NoSuchFieldError is swallowed and that slot keeps 0,
    // the no-case value.
    try {
      mapping[NetworkState.NETWORK_STATE_CONNECTED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[NetworkState.NETWORK_STATE_NOT_CONNECTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
