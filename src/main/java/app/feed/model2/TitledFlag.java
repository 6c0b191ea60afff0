/*
 * Pairs a title string with a selection flag, initially false.
 */
package app.feed.model2;

public final class TitledFlag {
	public String titleText;
	public boolean selectedFlag;
}
