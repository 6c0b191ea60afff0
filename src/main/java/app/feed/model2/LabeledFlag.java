package app.feed.model2;

public final class LabeledFlag {
	/**
	 * Text starts null, flag false.
	 */
	public String label;
	public boolean checkedFlag;
}
