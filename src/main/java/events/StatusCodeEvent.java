package events;

/**
 * A server status code the app reacts to (1010 and 1011 ask for a config refresh).
 */
public final class StatusCodeEvent {
    public int code;
}
