package events;

/**
 * A notification delivered to the app.
 */
public final class NotificationEvent {
}
