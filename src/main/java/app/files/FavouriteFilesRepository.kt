package app.files

import app.share.BaseShareHandler

/**
 * Repository of the favourite files screen: the favourite file list and the favourite toggle go out through the injected REST api ([restApi]); FavouriteFilesCallback turns each reply into emitter events.
 */
class FavouriteFilesRepository : BaseShareHandler()
