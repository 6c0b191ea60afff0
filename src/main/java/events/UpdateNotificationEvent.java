package events;

/**
 * Asks the notification screens to act; action names what to do (e.g. reload the list).
 */
public final class UpdateNotificationEvent {
    public String action;
}
