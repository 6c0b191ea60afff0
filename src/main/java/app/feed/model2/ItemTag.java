/*
 * Pairs a text label with a content type value.
 */
package app.feed.model2;

import app.content7.ContentType;

public final class ItemTag {

	public String label;
	public ContentType meta;

}
