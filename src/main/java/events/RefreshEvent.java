package events;

/**
 * Asks screens to refresh: type says what changed (0 settings, 5 profile photo, 101 home carousel, 102 site carousel); changed marks a config change.
 */
public final class RefreshEvent {
    public int type;
    public boolean changed;
}
