package events;

/**
 * A switch of a screen element: whether it is enabled and whether it is shown.
 */
public final class ToggleEvent {
    public boolean enabled;
    public boolean isShown;
}
