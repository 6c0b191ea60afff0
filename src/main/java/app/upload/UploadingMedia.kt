/*
 * An UploadState2 state carrying upload progress and the current chunk index.
 */
package app.upload

data class UploadingMedia(val progress: Float, val chunkIndex: Int) : UploadState2()
