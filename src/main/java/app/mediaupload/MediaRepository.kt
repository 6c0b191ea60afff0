package app.mediaupload

import app.share.BaseShareHandler

/**
 * The media upload repository: its upload-token request (the callback task's upload kind) goes
 * through the REST client it inherits.
 */
class MediaRepository : BaseShareHandler()
