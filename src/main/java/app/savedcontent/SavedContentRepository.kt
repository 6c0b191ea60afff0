package app.savedcontent

import app.share.BaseShareHandler

/**
 * Repository of the saved content screen: the saved (favourite) items and the save toggle go out through the injected REST api ([restApi]); SavedContentCallback turns each reply into emitter events.
 */
class SavedContentRepository : BaseShareHandler()
