/*
 * Names four feed post events: home, content, site and content share posts.
 */
package app.analytics4;

public enum FeedPostEvent {
    HOME_FEEDPOST,
    CONTENT_FEEDPOST,
    SITE_FEEDPOST,
    CONTENT_SHARE_FEEDPOST
}
