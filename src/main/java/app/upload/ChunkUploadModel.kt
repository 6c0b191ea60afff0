/*
 * Describes one chunk of a resumable file upload: its number and sizes, the whole-file totals, the
 * resume point, the source File and a mutable upload status.
 */
package app.upload

import com.oblalin.aurora.zeus.model.ErrorResponse
import java.io.File

/**
 * chunkUploadStatus stores an UploadState ordinal, starting at NOT_STARTED; it is the only var, so
 * a chunk's status changes in place while every other field stays fixed.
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
    var chunkUploadStatus: Int = UploadState.NOT_STARTED.ordinal

) : ErrorResponse()
