/*
 * Mutable pair of two boolean flags, primary and secondary, both false initially.
 */
package app.models;

public final class BooleanPair {
    public boolean primary;
    public boolean secondary;
}
