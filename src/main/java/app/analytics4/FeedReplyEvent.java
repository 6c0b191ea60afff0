/*
 * Names six feed reply events: home, site, content, email link, internal link, notification.
 */
package app.analytics4;

public enum FeedReplyEvent {
    HOME_FEEDREPLY,
    SITE_FEEDREPLY,
    CONTENT_FEEDREPLY,
    EMAIL_LINK_FEEDREPLY,
    INTERNAL_LINK_FEEDREPLY,
    NOTIFICATION_FEEDREPLY
}
