package app.feed.model2;

public final class LabeledFlag {
	/**
	 * Text starts null, flag false.
	 */
	public String label;
	public boolean checkedFlag;

	/** Connection state flags of a connectivity event: connected, restored after a loss, or reconnected. */
	public boolean connected, restored, reconnected;
}
