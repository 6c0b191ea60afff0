package eventbus;

/**
 * Posted when the whole app moves to the background or comes back to the foreground.
 */
public final class AppStateEvent {
    public boolean movedToBackground;
    public boolean movedToForeground;
}
