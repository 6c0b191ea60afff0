/*
 * Pairs an enabled flag with an int index, false and zero by default.
 */
package app.models;

public final class IndexedFlag {
    public boolean enabled;
    public int index;
}
