/*
 * Acts as one callback whose branch is picked by caseIndex. Case 0 receives the copied file and,
 * when it exists, asks the uploader for an upload token. Any other case receives the token reply
 * and either stores it and starts splitting the file or marks the token step failed. Both paths
 * work on the shared uploader.mediaFileItems and the given UploadMediaState, so the token request
 * must finish before splitting begins.
 */
package app.upload2

import analytics2.AnalyticsEvent
import android.content.Context
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import app.media.GetUploadedToken
import java.io.File

class FileDownloadHandler(private val caseIndex: Int, private val uploader: VideoUploader, private val context: Context, private val state: UploadMediaState) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A null file means the copy failed; no token is requested and the failure state
                // is recorded, so the upload stops here.
                val file = p1 as File?
                if (file != null) {
                    VideoUploader.logVideo("downloadFile --> file : ${file.name}")
                    uploader.requestUploadToken(context, state)
                } else {
                    VideoUploader.logVideo("downloadFile --> file : null")
                    uploader.onTokenFailed(uploader.mediaFileItems, state)
                }
            }
            else -> {
                // Any index other than 0 casts the argument to ApiError; only the GetUploadedToken
                // subtype counts as success, and every other ApiError fails the token step.
                val response = p1 as ApiError
                if (response is GetUploadedToken) {
                    // The token is saved on the shared item before splitting starts.
                    uploader.mediaFileItems.getUploadedToken = response
                    VideoUploader.logVideo("getKalturaUploadToken -> upload token sucess ${uploader.mediaFileItems.filePath}")
                    uploader.splitFiles3(response, state, context)
                } else {
                    uploader.onTokenFailed(uploader.mediaFileItems, state)
                    val message = response.errorMessage
                    val statusCode = response.code
                    uploader.sendErrorResponse(AnalyticsEvent.videoStatus)
                }
            }
        }
    }
}
