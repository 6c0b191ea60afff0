package favorites;

import app.share.BaseShareHandler;

/**
 * Repository of a profile's follow requests, shared through instance.
 */
public final class FollowRepository extends BaseShareHandler {
    public static FollowRepository instance;
}
