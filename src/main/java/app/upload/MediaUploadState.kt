package app.upload

/**
 * Upload outcomes; abstract rather than sealed, so the Java states of this package can extend it.
 */
abstract class MediaUploadState
