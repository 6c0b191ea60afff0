package app.feed.model2;

public final class FlagSet {

	/**
	 * All three flags default to false.
	 */
	public boolean enabled, pinned, visible;

}
