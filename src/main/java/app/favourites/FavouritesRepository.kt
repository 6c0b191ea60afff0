package app.favourites

import app.share.BaseShareHandler

/**
 * Repository of the favourite content screen: the first page of favourites and the favourite toggle go out through the injected REST api ([restApi]); FavouritesCallback turns each reply into emitter events.
 */
class FavouritesRepository : BaseShareHandler()
