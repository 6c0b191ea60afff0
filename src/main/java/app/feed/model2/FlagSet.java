package app.feed.model2;

public final class FlagSet {

	/**
	 * All three flags default to false.
	 */
	public boolean enabled, pinned, visible;

	/** End states of a snackbar-bound request: dismissed, cancelled or completed (any of them hides the snackbar). */
	public boolean dismissed, cancelled, completed;
}
