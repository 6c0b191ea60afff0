/*
 * Holds a feed post with its message and image URL, both starting as empty strings.
 */
package app.models;

import com.oblalin.aurora.sfcore.model.feed.FeedPost;

public final class FeedPostState {
    public FeedPost feedItem;
    public String message = "";
    public String imageUrl = "";
}
