package events;

/**
 * Posted after a feed post was created: the post and the site or person it was shared to.
 */
public final class PostCreatedEvent {
    public String targetId;
    public String postId;
}
