/*
 * Mutable holder of one shown flag, false until set.
 */
package app.core.ads;

public final class ToggleState {

    public boolean isShown;
}
