package app.media

/**
 * Sealed, so every state subclass lives in this module and when-expressions can be exhaustive.
 */
sealed class UploadState
