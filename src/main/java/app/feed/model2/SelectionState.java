package app.feed.model2;

public final class SelectionState {

	public String id;
	public boolean selected;
	/**
	 * Only pending has an explicit initial value; id starts null.
	 */
	public boolean pending = false;

	/** The selected flag under the getter name Kotlin screens read it by (isSelected). */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isPending() {
		return pending;
	}

}
