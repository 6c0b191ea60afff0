/*
 * Holds a checked flag and whether toggling is enabled.
 */
package app.feed.model2;

public final class ToggleState {
	public boolean checked;
	public boolean toggleEnabled;
}
