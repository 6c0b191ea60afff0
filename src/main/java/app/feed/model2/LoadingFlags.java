/*
 * Three loading-related flags, all false until set by callers.
 */
package app.feed.model2;

public final class LoadingFlags {
	public boolean isLoading;
	public boolean isEmpty;
	public boolean hasMore;
}
