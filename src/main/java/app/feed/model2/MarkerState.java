/*
 * Mutable holder for one marked flag, false by default.
 */
package app.feed.model2;

public final class MarkerState {
	public boolean marked;
}
