/*
 * An UploadState carrying a progress value and a chunk index.
 */
package app.media

data class UploadingMedia(
    val progress: Float, val chunkIndex: Int
) : UploadState()
