/*
 * Four upper-case constants; reordering them would shift every ordinal value.
 */
package app.analytics;

public enum FeedPostType
{
    HOME_FEEDPOST,
    CONTENT_FEEDPOST,
    SITE_FEEDPOST,
    CONTENT_SHARE_FEEDPOST
}
