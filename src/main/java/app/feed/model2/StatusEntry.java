/*
 * Groups a content type, a status string and an active flag.
 */
package app.feed.model2;

import app.content7.ContentType;

public final class StatusEntry {
	public ContentType info;
	public String status;
	public boolean active;
}
