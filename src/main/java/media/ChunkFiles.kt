package media

import app.media.ChunkUploadModel
import java.io.File

/** Size of every chunk a video is split into, except possibly the last: 20 MiB. */
private const val CHUNK_SIZE = 20 * 1024 * 1024

/**
 * The resumable-upload description of each chunk in [files], in order: chunk numbers start at 1,
 * every chunk after the first resumes at its byte offset, and only the last is marked final.
 * [uploadTokenId] identifies the upload, [fileSize] is the size of the whole video, [extension]
 * its file extension and [fileName] its original name.
 */
fun getChunkFiles(
    files: List<File>,
    uploadTokenId: String?,
    fileSize: Long,
    extension: String,
    fileName: String
): ArrayList<ChunkUploadModel> {
    val chunks = ArrayList<ChunkUploadModel>(files.size)
    files.forEachIndexed { i, file ->
        val number = i + 1
        chunks.add(
            ChunkUploadModel(
                resumableChunkNumber = number,
                resumableChunkSize = CHUNK_SIZE,
                resumableCurrentChunkSize = file.length(),
                resumableTotalSize = fileSize,
                resumableType = "video/$extension",
                resumableIdentifier = uploadTokenId ?: "",
                resumableFilename = file.name,
                resumableRelativePath = fileName,
                resumableTotalChunks = files.size,
                resume = if (number > 1) 1 else 0,
                resumeAt = i.toLong() * CHUNK_SIZE,
                finalChunk = if (number == files.size) 1 else 0,
                file = file
            )
        )
    }
    return chunks
}
