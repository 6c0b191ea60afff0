/*
 * Names four feed view events; two constants use lowercase event-style names.
 */
package app.analytics4;

public enum FeedViewEvent {
    HOME_FEEDVIEW,
    CONTENT_FEEDVIEW,
    event_favorite_feed,
    event_search_feed
}
