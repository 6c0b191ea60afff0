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
                        kalturaVideoUploader.mediaFileItem,
                        uploadState
                    )
                    kalturaVideoUploader.sendFailedStatus(
                        kalturaVideoUploader, AnalyticsEvent.videoStatus,
                        addContentResponse.errorMessage,
                        addContentResponse.code
                    )
                } else {
                    // Thumbnail, state and params are set before the progress update so listeners
                    // see a complete item.
                    kalturaVideoUploader.mediaFileItem.setThumbnail((addContentResponse as MediaParams).thumbnailUrl)
                    kalturaVideoUploader.mediaFileItem
                        .setMediaUploadState(Uploading(NoneAction))
                    kalturaVideoUploader.mediaFileItem.setMediaParams(addContentResponse)
                    uploadState.updateMediaProgress(kalturaVideoUploader.mediaFileItem)
                    // Only after add-content succeeds is the video attached to the feed under id.
                    kalturaVideoUploader.addVideoToFeed(
                        addContentResponse,
                        uploadState,
                        id
                    )
                    kalturaVideoUploader.logMessage("getKalturaAddContent --> sucess")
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

                        kalturaVideoUploader.logMessage("getKalturaAddEntry --> entry id : $entryId")

                        kalturaVideoUploader.mediaFileItem.setEntryId(entryId)
                        kalturaVideoUploader.mediaFileItem
                            .setMediaUploadState(Uploading(IdleAction))
                        uploadState.updateMediaProgress(kalturaVideoUploader.mediaFileItem)
                    } ?: run {
                        kalturaVideoUploader.handleAddEntryFailure(
                            kalturaVideoUploader.mediaFileItem,
                            uploadState
                        )
                    }
                } else {
                    kalturaVideoUploader.handleAddEntryFailure(
                        kalturaVideoUploader.mediaFileItem,
                        uploadState
                    )
                }
            }
        }
    }
}
