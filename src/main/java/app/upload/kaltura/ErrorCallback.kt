/*
 * Turns a Throwable from one upload step into the uploader's failure handling, chosen by kind: 0
 * add content, 1 add entry, 2 upload token, 3 file splitting, and any other value a chunk upload.
 * Some kinds also log the message or send a failed-status analytics event, as each branch shows.
 */
package app.upload.kaltura

import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import analytics2.AnalyticsEvent

internal class ErrorCallback(
    private val kind: Int,
    private val uploadState: UploadMediaState,
    private val kalturaVideoUploader: KalturaVideoUploader
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (kind) {
            0 -> {
                kalturaVideoUploader.handleAddContentFailure(
                    kalturaVideoUploader.mediaFileItems,
                    uploadState
                )
                // Falls back to the throwable's description when it has no message.
                KalturaVideoUploader.sendFailedStatus(
                    kalturaVideoUploader, AnalyticsEvent.videoStatus,
                    throwable.message ?: throwable.toString()
                )
            }
            // Kind 1 only records the add-entry failure; nothing is logged and no analytics event
            // is sent.
            1 -> kalturaVideoUploader.handleAddEntryFailure(kalturaVideoUploader.mediaFileItems, uploadState)
            2 -> {
                KalturaVideoUploader.logMessage("getKalturaUploadToken --> exception " + throwable.message)
                KalturaVideoUploader.handleTokenFailure(kalturaVideoUploader.mediaFileItems, uploadState)
                // The failed status is sent only when the throwable has a message; without one,
                // only the token failure is recorded.
                if (throwable.message != null) {
                    KalturaVideoUploader.sendFailedStatus(kalturaVideoUploader, AnalyticsEvent.videoStatus)
                }
            }
            3 -> {
                KalturaVideoUploader.logMessage("splitFiles --> exception " + throwable.message)
                kalturaVideoUploader.handlePreprocessingFailure(uploadState)
            }
            else -> {
                KalturaVideoUploader.logMessage("uploadVideo -> exception " + throwable.message)
                KalturaVideoUploader.logMessage("uploadVideo -> exception index " + kalturaVideoUploader.currentChunkIndex)
                // The chunk index passed is whatever the uploader's currentChunkIndex holds when
                // the error arrives.
                KalturaVideoUploader.handleChunkUploadFailed(
                    kalturaVideoUploader.currentChunkIndex,
                    uploadState,
                    kalturaVideoUploader
                )
            }
        }
    }
}
