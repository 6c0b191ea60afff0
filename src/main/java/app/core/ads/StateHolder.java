/*
 * Mutable holder of one NetworkState value, null until assigned.
 */
package app.core.ads;

public final class StateHolder {

    public NetworkState state;
}
