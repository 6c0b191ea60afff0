/*
 * Mutable holder for a single String token, null until assigned.
 */
package app.models;

public final class TokenHolder {
    public String token;
}
