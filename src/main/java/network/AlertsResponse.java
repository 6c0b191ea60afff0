package network;

/**
 * What changed about a site's alerts: {@code checked} when they were changed and must be fetched
 * again, {@code enabled} when alerts were switched on, {@code selected} when one was picked.
 */
public final class AlertsResponse {
    public boolean checked;
    public boolean enabled;
    public boolean selected;
}
