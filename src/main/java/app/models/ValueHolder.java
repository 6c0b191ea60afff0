/*
 * Mutable holder for a single String value, null until assigned.
 */
package app.models;

public final class ValueHolder {
    public String value;
}
