/*
 * Pairs a string value with a dirty flag, initially false.
 */
package app.feed.model2;

public final class ValueFlag {
	public String value;
	public boolean dirty;
}
