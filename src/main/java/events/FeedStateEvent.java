package events;

/**
 * Posted when the organisation switches the feed on or off.
 */
public final class FeedStateEvent {
    public boolean feedEnabled;
    public boolean feedDisabled;
}
