package app.upload

/**
 * Sealed, so a when over upload states can be exhaustive without an else branch.
 */
sealed class UploadState2
