package filedetails

import app.share.BaseShareHandler

/**
 * Repository of a file's detail edits: the update request goes out through the injected REST api
 * ([restApi]'s updateFileDetails), and the caller's callback turns the reply into emitter events.
 */
class FileDetailsRepository : BaseShareHandler()
