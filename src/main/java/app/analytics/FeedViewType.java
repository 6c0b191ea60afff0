/*
 * Four constants in mixed naming styles; name() returns each spelling unchanged.
 */
package app.analytics;

public enum FeedViewType
{
    HOME_FEEDVIEW,
    CONTENT_FEEDVIEW,
    event_favorite_feed,
    event_search_feed,
}
