/*
 * Mutable single-flag holder recording whether something changed, false until set.
 */
package app.models;

public final class ChangeFlag {
    public boolean changed;
}
