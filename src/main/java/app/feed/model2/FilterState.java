/*
 * Filter settings: query text starting empty, and three flags starting false.
 */
package app.feed.model2;

public final class FilterState {
	public String queryText = "";
	public boolean sortAscending = false;
	public boolean includeDeleted = false;
	public boolean showOnlyUnread = false;
}
