/*
 * Holds an integer index, starting at 0, and an expanded flag.
 */
package app.feed.model2;

public final class PositionState {
	public int index;
	public boolean expanded;
}
