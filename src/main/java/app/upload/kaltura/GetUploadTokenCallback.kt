/*
 * Continues the upload after one of two earlier steps, chosen by kind. Kind 0 gets the locally
 * copied file and requests an upload token, and kind 1 gets the token reply and starts splitting
 * the file for chunk upload. Any failure records a token failure on the uploader's mediaFileItems,
 * and a bad token reply also sends a failed-status analytics event.
 */
package app.upload.kaltura

import android.content.Context
import com.oblalin.aurora.zeus.model.ErrorResponse
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import app.upload.UploadedEntry
import analytics2.AnalyticsEvent
import base.AppContext
import java.io.File

internal class GetUploadTokenCallback private constructor(
    private val kind: Int,
    private val kalturaVideoUploader: KalturaVideoUploader,
    private val uploadState: UploadMediaState,
    private val appContext: Context
) : (Any?) -> Unit {

    /**
     * Builds kind 1, the token-reply handler; the public constructors differ only in parameter
     * order, and that order is what selects the kind.
     */
    constructor(
        kalturaVideoUploader: KalturaVideoUploader,
        uploadState: UploadMediaState,
        appContext: Context
    ) : this(1, kalturaVideoUploader, uploadState, appContext)

    // Receives the copied local file before the upload token is requested
    constructor(
        kalturaVideoUploader: KalturaVideoUploader,
        appContext: AppContext,
        uploadState: UploadMediaState
    ) : this(0, kalturaVideoUploader, uploadState, appContext)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A null file means the copy failed; no token is requested and the failure state
                // is recorded, so the upload stops here.
                val file = result as File?
                if (file != null) {
                    KalturaVideoUploader.logMessage("downloadFile --> file : " + file.name)
                    kalturaVideoUploader.requestUploadToken(appContext, uploadState)
                } else {
                    KalturaVideoUploader.logMessage("downloadFile --> file : null")
                    KalturaVideoUploader.handleTokenFailure(kalturaVideoUploader.mediaFileItems, uploadState)
                }
            }
            else -> {
                // The result must be an ErrorResponse; any other type, or null, makes the cast
                // throw.
                val uploadResponse = result as ErrorResponse
                if (uploadResponse is UploadedEntry) {
                    val uploadedToken: UploadedEntry = uploadResponse
                    // The token is stored on the shared item before splitFiles2, so a later resume
                    // can read it back from mediaFileItems.
                    kalturaVideoUploader.mediaFileItems.setGetUploadedToken(uploadedToken)

                    KalturaVideoUploader.logMessage("getKalturaUploadToken -> upload token sucess " + kalturaVideoUploader.mediaFileItems.filePath)

                    kalturaVideoUploader.splitFiles2(uploadedToken, uploadState, appContext)
                } else {
                    KalturaVideoUploader.handleTokenFailure(kalturaVideoUploader.mediaFileItems, uploadState)
                    KalturaVideoUploader.sendFailedStatus(
                        kalturaVideoUploader,
                        AnalyticsEvent.videoStatus,
                        uploadResponse.errorMessage,
                        uploadResponse.code
                    )
                }
            }
        }
    }
}
