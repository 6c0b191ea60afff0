/*
 * Mutable holder for one String message, null until assigned.
 */
package app.models;

public final class MessageHolder {
    public String message;
}
