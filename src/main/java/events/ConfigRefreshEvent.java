package events;

/**
 * Posted when the app configuration was fetched again.
 */
public final class ConfigRefreshEvent {
    public boolean refreshed;
}
