package app.media

/**
 * Sealed, so every subclass must live in this module and a `when` over it can be exhaustive.
 */
sealed class UploadState2 {
}
