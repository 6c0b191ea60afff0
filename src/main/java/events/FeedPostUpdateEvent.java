package events;

import com.oblalin.aurora.sfcore.model.feed.FeedPost;

/**
 * Posted after a feed post changed: the post as it now stands, its id and the content it belongs to.
 */
public final class FeedPostUpdateEvent {
    public String contentId;
    public String postId;
    public FeedPost post;
}
