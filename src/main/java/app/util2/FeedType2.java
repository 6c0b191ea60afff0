package app.util2;

/**
 * Where a feed list is shown, which decides the posts it asks for and keeps.
 */
public enum FeedType2 {
    HOME,
    SITE,
    CONTENT,
    FAVORITE,
    SEARCH,
    REPLY
}
