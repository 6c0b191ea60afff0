/*
 * Mutable pair of a String key and String value, both null initially.
 */
package app.models;

public final class KeyValuePair {
    public String key;
    public String value;
}
