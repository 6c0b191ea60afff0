package events;

/**
 * Posted when the user likes or unlikes a content item.
 */
public final class LikeUnlikeEvent {
    public String contentId;
    public boolean liked;
    public int likeCount;
}
