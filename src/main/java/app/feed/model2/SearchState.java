/*
 * Search query starting empty, plus loading and error flags starting false.
 */
package app.feed.model2;

public final class SearchState {
	public String query = "";
	public boolean loading = false;
	public boolean hasError = false;
}
