/*
 * Mutable holder for one string, null until assigned.
 */
package app.feed.model2;

public final class TextHolder {

	public String text;

}
