package app.mediaupload

import app.share.BaseShareHandler

/**
 * Repository of media uploads: the upload token request goes out through the injected REST api ([restApi]).
 */
class MediaRepository : BaseShareHandler()
