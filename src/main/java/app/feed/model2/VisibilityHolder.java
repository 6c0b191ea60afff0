/*
 * Mutable holder for one visibility flag, false by default.
 */
package app.feed.model2;

public final class VisibilityHolder {
	public boolean visible;
}
