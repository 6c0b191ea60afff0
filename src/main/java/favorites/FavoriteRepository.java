package favorites;

import app.share.BaseShareHandler;

/**
 * Repository of a profile's favourites requests, shared through instance.
 */
public final class FavoriteRepository extends BaseShareHandler {
    public static FavoriteRepository instance;
}
