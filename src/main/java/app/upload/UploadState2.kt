package app.upload

/**
 * Abstract rather than sealed, so the Java states of this package can extend it.
 */
abstract class UploadState2
