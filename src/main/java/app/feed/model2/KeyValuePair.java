/*
 * Mutable pair of two strings, key and value, initially null.
 */
package app.feed.model2;

public final class KeyValuePair {

	public String key, value;

}
