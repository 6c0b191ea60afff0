/*
 * Builds callbacks that take the chunk files a video was split into, describe each file as a
 * resumable upload model and start uploading them, in one copy for each of two uploader types.
 * Each callback refills the uploader's chunkUploadModels list and gives it to mediaFileItems with
 * a pending state. It reports that through the given upload state, then calls uploadChunk with the
 * model at the uploader's current chunk index. A null file list skips all of this and goes to the
 * uploader's preprocessing failure handler.
 */
package app.upload2

import app.common.CommonUtils
import app.media.ChunkUploadModel
import app.media.GetUploadedToken
import app.media.UploadPending
import app.media.UploadingState
import app.upload.kaltura.KalturaVideoUploader
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState as ZeusUploadMediaState
import java.io.File
import app.upload.ChunkUploadModel as ZeusChunkUploadModel
import app.upload.UploadedEntry as ZeusGetUploadedToken
import app.upload.UploadPending as ZeusUploadPending
import app.upload.Uploading as ZeusUploadingState

// Size of each split video chunk (20 MB)
private const val CHUNK_SIZE = 20971520

/**
 * Builds the callback that receives the split chunk files of a video, registers one
 * upload model per chunk and starts uploading them; a null list means splitting failed.
 */
internal fun VideoUploader.splitFiles(
    fileLeft: Long,
    extension: String,
    fileId: String,
    uploadState: UploadMediaState,
    getUploadedToken: GetUploadedToken,
): (List<File>?) -> Unit = { files: List<File>? ->
            files?.let {
                // Clearing first keeps a repeated split from adding its chunks after models left
                // over from an earlier one.
                chunkUploadModels.clear()
                var index = 0
                for (file in files) {
                    // The index is incremented before it is used, so chunk numbers run from 1 to
                    // files.size. For four files, the third gets number 3, resume 1, resumeAt 2 ×
                    // 20971520 = 41943040 and finalChunk 0; only the fourth gets finalChunk 1.
                    index++
                    val fP = file.length()
                    // resumableChunkSize is always the nominal CHUNK_SIZE, while
                    // resumableCurrentChunkSize is the file's real length, so a shorter last chunk
                    // differs only in the latter. Converting to Long before multiplying keeps
                    // resumeAt from overflowing Int from chunk 104 on, where 103 × 20971520
                    // exceeds Int.MAX_VALUE.
                    chunkUploadModels.add(
                        ChunkUploadModel(
                            resumableChunkNumber = index,
                            resumableChunkSize = CHUNK_SIZE,
                            resumableCurrentChunkSize = fP,
                            resumableTotalSize = fileLeft,
                            resumableType = CommonUtils.concatTwo("video/", extension),
                            resumableFilename = file.name,
                            resumableIdentifier = fileId,
                            resumableRelativePath = fileId,
                            resumableTotalChunks = files.size,
                            resume = if (index > 1) 1 else 0,
                            resumeAt = (index - 1).toLong() * CHUNK_SIZE,
                            finalChunk = if (index == files.size) 1 else 0,
                            file = file,
                        )
                    )
                }

                VideoUploader.logVideo("splitFiles -> inside split file")
                mediaFileItems.mediaUploadState = UploadingState(UploadPending)
                mediaFileItems.chunkUploadModelList = chunkUploadModels
                // Listeners get the pending state with the full chunk list before the first chunk
                // is sent.
                uploadState.updateMediaProgress(mediaFileItems)

                // begin the chunk upload recursion as soon as splitting completes
                uploadChunk(getUploadedToken, chunkUploadModels[chunkIndex], uploadState)
            } ?: onPreprocessingFailed(uploadState)
        }

/**
 * Same as [splitFiles], for the zeus video uploader.
 */
internal fun KalturaVideoUploader.splitZeusFiles(
    fileLeft: Long,
    extension: String,
    fileId: String,
    uploadState: ZeusUploadMediaState,
    getUploadedToken: ZeusGetUploadedToken,
): (List<File>?) -> Unit = { files: List<File>? ->
            files?.let {
                // This loop matches the one above except for the zeus model type. Elsewhere this
                // callback differs only in its logger, its use of currentChunkIndex and its call
                // to handlePreprocessingFailure on a null list.
                chunkUploadModels.clear()
                var index = 0
                for (file in files) {
                    index++
                    val fP = file.length()
                    chunkUploadModels.add(
                        ZeusChunkUploadModel(
                            resumableChunkNumber = index,
                            resumableChunkSize = CHUNK_SIZE,
                            resumableCurrentChunkSize = fP,
                            resumableTotalSize = fileLeft,
                            resumableType = CommonUtils.concatTwo("video/", extension),
                            resumableFilename = file.name,
                            resumableIdentifier = fileId,
                            resumableRelativePath = fileId,
                            resumableTotalChunks = files.size,
                            resume = if (index > 1) 1 else 0,
                            resumeAt = (index - 1).toLong() * CHUNK_SIZE,
                            finalChunk = if (index == files.size) 1 else 0,
                            file = file,
                        )
                    )
                }

                KalturaVideoUploader.logMessage("splitFiles -> inside split file")
                mediaFileItems.mediaUploadState = ZeusUploadingState(ZeusUploadPending)
                mediaFileItems.chunkUploadModelList = chunkUploadModels
                // Progress is again reported before the first chunk upload starts.
                uploadState.updateMediaProgress(mediaFileItems)

                // begin the chunk upload recursion as soon as splitting completes
                uploadChunk(getUploadedToken, chunkUploadModels[currentChunkIndex], uploadState)
            } ?: handlePreprocessingFailure(uploadState)
        }
