package app.upload

/** A media entry the video host created for an upload (its id is the entry id). */
typealias UploadedEntry = GetUploadedToken
