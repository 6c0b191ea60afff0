/*
 * Maps an exception to the uploader's failure callback for the step chosen by caseIndex: 0 feed
 * add, 1 content add, 2 entry add, 3 token request, 4 file splitting, and any other index a chunk
 * upload. Indexes 0, 1 and 3 also send a videoStatus analytics error, but only when the exception
 * has a message.
 */
package app.upload2

import analytics2.AnalyticsEvent
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState

class UploadErrorHandler(private val caseIndex: Int, private val state: UploadMediaState, private val uploader: VideoUploader) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(e: Throwable) {
        when (caseIndex) {
            0 -> {
                uploader.onAddToFeedFailed(uploader.mediaFileItems, state)
                e.message?.let { uploader.sendErrorResponse(AnalyticsEvent.videoStatus) }
            }
            1 -> {
                uploader.onAddContentFailed(uploader.mediaFileItems, state)
                e.message?.let { uploader.sendErrorResponse(AnalyticsEvent.videoStatus) }
            }
            2 -> uploader.onAddEntryFailed(uploader.mediaFileItems, state)
            3 -> {
                VideoUploader.logVideo("getKalturaUploadToken --> exception ${e.message}")
                uploader.onTokenFailed(uploader.mediaFileItems, state)
                e.message?.let { uploader.sendErrorResponse(AnalyticsEvent.videoStatus) }
            }
            4 -> {
                VideoUploader.logVideo("splitFiles --> exception ${e.message}")

                uploader.onPreprocessingFailed(state)
            }
            else -> {
                VideoUploader.logVideo("uploadVideo -> exception ${e.message}")
                VideoUploader.logVideo("uploadVideo -> exception index ${uploader.chunkIndex}")
                // Uses the uploader's chunkIndex as it stands when the error arrives, so the chunk
                // reported is whichever index the uploader holds at that moment.
                uploader.onChunkUploadFailed(uploader.chunkIndex, state)
            }
        }
    }
}
