package app.upload

/**
 * Closed set of upload outcomes, so a when over it needs no else branch.
 */
sealed class MediaUploadState
