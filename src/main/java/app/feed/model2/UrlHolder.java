/*
 * Mutable holder for one URL string, null until assigned.
 */
package app.feed.model2;

public final class UrlHolder {
	public String url;
}
