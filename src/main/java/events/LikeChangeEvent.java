package events;

/**
 * Posted when a file's like state changes.
 */
public final class LikeChangeEvent {
    public String contentId;
    public boolean liked;
}
