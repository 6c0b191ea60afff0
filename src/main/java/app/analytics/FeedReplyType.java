/*
 * Six constants; the trailing comma after the last one is legal Java.
 */
package app.analytics;

public enum FeedReplyType
{
    HOME_FEEDREPLY,
    SITE_FEEDREPLY,
    CONTENT_FEEDREPLY,
    EMAIL_LINK_FEEDREPLY,
    INTERNAL_LINK_FEEDREPLY,
    NOTIFICATION_FEEDREPLY,
}
