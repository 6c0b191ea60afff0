/*
 * Feed post with display title and subtitle, both defaulting to empty.
 */
package app.feed.model2;

import com.oblalin.aurora.zeus.model.feed.FeedPost;

public final class FeedItemState {
	public FeedPost item;
	public String title = "";
	public String subtitle = "";
}
