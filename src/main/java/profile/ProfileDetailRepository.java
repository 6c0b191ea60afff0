package profile;

import app.share.BaseShareHandler;

/**
 * Repository of a profile's detail requests, shared through instance.
 */
public final class ProfileDetailRepository extends BaseShareHandler {
    public static ProfileDetailRepository instance;
}
