package events;

/**
 * A site action for analytics: key is the site id, value the action taken.
 */
public final class SiteActionEvent {
    public String key;
    public String value;
}
