/*
 * Mutable holder for one boolean flag, false until set.
 */
package app.feed.model2;

public final class FlagHolder {
	public boolean active;
}
