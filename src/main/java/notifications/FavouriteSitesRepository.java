/*
 * An ApiTask subclass holding two static instance slots, both null until assigned.
 */
package notifications;

import app.base.ApiTask;

public final class FavouriteSitesRepository extends ApiTask {

    public static FavouriteSitesRepository instance;
    public static FavouriteSitesRepository alternateInstance;
}
