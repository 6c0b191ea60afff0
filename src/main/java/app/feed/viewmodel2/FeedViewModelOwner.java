package app.feed.viewmodel2;

import app.share.NetworkErrorMapper;

/**
 * Adds nothing to NetworkErrorMapper; it exists as a distinct type.
 */
public final class FeedViewModelOwner extends NetworkErrorMapper {
}
