/*
 * Mutable holder for a single enabled flag, false until assigned.
 */
package app.models;

public final class FlagState {
    public boolean enabled;
}
