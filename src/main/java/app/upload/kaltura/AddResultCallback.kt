package app.upload.kaltura

import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import app.upload.MediaParams
import app.upload.Uploading
import app.upload.NoneAction
import app.upload.IdleAction
import app.upload.UploadedEntry
import analytics2.AnalyticsEvent
import com.oblalin.aurora.zeus.model.ErrorResponse

internal class AddResultCallback(
    private val kalturaVideoUploader: KalturaVideoUploader,
    private val uploadState: UploadMediaState,
    private val id: String,
    private val kind: Int
) : (ErrorResponse) -> Unit {

    override fun invoke(addContentResponse: ErrorResponse) {
        when (kind) {
            0 -> {
                // A MediaParams whose objectType is "KalturaAPIException" is a server error and
                // counts as failure.
                if (addContentResponse !is MediaParams || (addContentResponse as MediaParams).objectType == "KalturaAPIException") {
                    kalturaVideoUploader.handleAddContentFailure(
                        kalturaVideoUploader.mediaFileItems,
                        uploadState
                    )
                    KalturaVideoUploader.sendFailedStatus(
                        kalturaVideoUploader, AnalyticsEvent.videoStatus,
                        addContentResponse.errorMessage,
                        addContentResponse.code
                    )
                } else {
                    // Thumbnail, state and params are set before the progress update so listeners
                    // see a complete item.
                    kalturaVideoUploader.mediaFileItems.setThumbnail((addContentResponse as MediaParams).thumbnailUrl)
                    kalturaVideoUploader.mediaFileItems
                        .setMediaUploadState(Uploading(NoneAction))
                    kalturaVideoUploader.mediaFileItems.setMediaParams(addContentResponse)
                    uploadState.updateMediaProgress(kalturaVideoUploader.mediaFileItems)
                    // Only after add-content succeeds is the video attached to the feed under id.
                    kalturaVideoUploader.addVideoToFeed(
                        addContentResponse,
                        uploadState,
                        id
                    )
                    KalturaVideoUploader.logMessage("getKalturaAddContent --> sucess")
                }
            }
            else -> {
                // Kind 1 handles the add-entry reply; a missing UploadedEntry or a null entry id
                // both fail the same way.
                if (addContentResponse is UploadedEntry) {
                    val uploadedEntry: UploadedEntry = addContentResponse
                    val entryId = uploadedEntry.id

                    entryId?.let {
                        // Content is added first, then the entry id is stored, then the state
                        // moves to Uploading(IdleAction).
                        kalturaVideoUploader.addKalturaContent(
                            it,
                            id,
                            uploadState
                        )

                        KalturaVideoUploader.logMessage("getKalturaAddEntry --> entry id : $entryId")

                        kalturaVideoUploader.mediaFileItems.setEntryId(entryId)
                        kalturaVideoUploader.mediaFileItems
                            .setMediaUploadState(Uploading(IdleAction))
                        uploadState.updateMediaProgress(kalturaVideoUploader.mediaFileItems)
                    } ?: run {
                        kalturaVideoUploader.handleAddEntryFailure(
                            kalturaVideoUploader.mediaFileItems,
                            uploadState
                        )
                    }
                } else {
                    kalturaVideoUploader.handleAddEntryFailure(
                        kalturaVideoUploader.mediaFileItems,
                        uploadState
                    )
                }
            }
        }
    }
}
