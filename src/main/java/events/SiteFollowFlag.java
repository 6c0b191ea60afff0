package events;

/**
 * Posted when the user follows or unfollows a site.
 */
public final class SiteFollowFlag {
    public String siteId;
    public boolean following;
}
