/*
 * A visible flag paired with an int count, false and zero by default.
 */
package app.models;

public final class VisibilityState {
    public boolean visible;
    public int count;
}
