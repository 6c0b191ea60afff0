/*
 * Holds the request parameters for one chunk of a resumable upload, together with its source file;
 * every field is fixed except the upload status.
 */
package app.media

import com.oblalin.aurora.sfcore.model.ApiError
import java.io.File

/**
 * chunkUploadStatus stores an enum ordinal rather than the enum, so reordering UploadStatus
 * constants changes what stored values mean.
 */
data class ChunkUploadModel(
    val resumableChunkNumber: Int,
    val resumableChunkSize: Int,
    val resumableCurrentChunkSize: Long,
    val resumableTotalSize: Long,
    val resumableType: String,
    val resumableIdentifier: String,
    val resumableFilename: String,
    val resumableRelativePath: String,
    val resumableTotalChunks: Int,
    val resume: Int,
    val resumeAt: Long,
    val finalChunk: Int,
    val file: File,
    var chunkUploadStatus: Int = UploadStatus.NOT_STARTED.ordinal
) : ApiError()
