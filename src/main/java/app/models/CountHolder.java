/*
 * Mutable holder for a single int count, starting at zero.
 */
package app.models;

public final class CountHolder {
    public int count;
}
