/*
 * Mutable holder for one read flag, false by default.
 */
package app.feed.model2;

public final class ReadState {
	public boolean read;
}
