package feedupdate

import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedPostItem

/** A feed post that was edited, for feeds showing it: the post, its id and where it was posted. */
class PostUpdateEvent {
    var postId: String? = null
    var postedOnId: String? = null
    var post: FeedPostItem? = null
}
