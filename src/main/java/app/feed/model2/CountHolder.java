/*
 * Mutable holder for a single integer count, starting at zero.
 */
package app.feed.model2;

public final class CountHolder {
	public int count;
}
