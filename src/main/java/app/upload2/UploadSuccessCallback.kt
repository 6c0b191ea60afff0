/*
 * Handles the reply for one of three upload steps chosen by caseIndex, each step handing off to
 * the next. Index 2 takes the created entry and asks for content to be added; index 1 takes the
 * media params, marks processing and asks to add the video to the feed. Index 0 takes the category
 * reply, builds the player and thumbnail links and marks the upload done. Each step updates the
 * shared uploader.mediaFileItems and reports through the UploadMediaState, and a reply of the
 * wrong type or carrying an error goes to that step's failure callback.
 */
package app.upload2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.model.feed.KalturaFileObject
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import app.common.CommonUtils
import app.media.AddVideoToCategoryResponse
import app.media.EntryCreatedState
import app.media.GetUploadedToken
import app.media.MediaParams
import app.media.ProcessingState
import app.media.UploadedState
import app.media.UploadingState
import org.json.JSONObject
import utils.AppUtils

class UploadSuccessCallback(private val caseIndex: Int, private val uploader: VideoUploader, private val state: UploadMediaState, private val uploadId: String) : Function1<ApiError, Unit> {
    override fun invoke(p1: ApiError) {
        handleResponse(p1)
    }

    fun handleResponse(response: ApiError) {
        when (caseIndex) {
            0 -> {
                // Success needs both the right reply type and a status of exactly "success"; any
                // other status, or a plain ApiError, takes the failure branch.
                if (response is AddVideoToCategoryResponse && response.status == "success") {
                    val fileMetaData = uploader.mediaFileItems.uriFileDescriptor
                    val mediaTitle = fileMetaData?.fileName ?: ""
                    val fileSize = fileMetaData?.fileSize ?: 0L
                    val fileExt = fileMetaData?.fileExtenstion ?: ""
                    // When g_2.w, its result or a field is null, each id becomes an empty string,
                    // so the links below are still built but with empty segments.
                    val partnerId = g_2.w?.result?.accessToken?.partnerId ?: ""
                    val playerId = g_2.w?.result?.playerId ?: ""
                    val subPartnerId = g_2.w?.result?.subPartnerId ?: ""
                    val uiConfId = g_2.w?.result?.uiconfId ?: ""
                    // partnerId appears twice, as the p segment and as partner_id. For partner 10,
                    // sub-partner 1000 and uiconf 5, the path starts
                    // /p/10/sp/1000/embedIframeJs/uiconf_id/5/partner_id/10, and uploadId is
                    // passed as entry_id.
                    val playUrl = "https://cdnapisec.kaltura.com/p/$partnerId/sp/$subPartnerId/embedIframeJs/uiconf_id/" +
                            "$uiConfId/partner_id/$partnerId?iframeembed=true&playerId=$playerId&entry_id=$uploadId" +
                            "&flashvars[streamerType]=auto"
                    val fileObject = KalturaFileObject(mediaTitle, fileSize, fileExt, "native_video", playUrl, uploadId)
                    uploader.mediaFileItems.kalturaFileObject = fileObject
                    // The thumbnail link has a fixed 550 by 480 size and uses the same partner and
                    // entry ids as the player link.
                    uploader.mediaFileItems.thumbnail = CommonUtils.joinFive("https://cdnapisec.kaltura.com/p/", partnerId, "/thumbnail/entry_id/",
                            uploadId, "/width/550/height/480")
                    uploader.mediaFileItems.mediaUploadState = UploadedState.INSTANCE
                    // The item is fully filled in and set to uploaded before the listener is told,
                    // so the listener sees the final links.
                    state.uploadedFileSucessfully(uploader.mediaFileItems)
                    VideoUploader.logVideo("addVideoToFeed --> sucess")

                    // A failed put is only logged, so the event is still tracked, just without the
                    // status field.
                    val jsonObj = JSONObject()
                    try {
                        jsonObj.put("status", "yes")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.logException(e)
                    }
                    AnalyticsTracker.track(AnalyticsEvent.videoStatus, jsonObj)
                } else {

                    uploader.onAddToFeedFailed(uploader.mediaFileItems, state)
                    val message = response.errorMessage
                    val statusCode = response.code
                    uploader.sendErrorResponse(AnalyticsEvent.videoStatus)
                }
            }
            1 -> if (response is MediaParams) {

                // A MediaParams reply can still carry an error, marked by an objectType of
                // KalturaAPIException, and that counts as failure.
                if (response.objectType != "KalturaAPIException") {

                    uploader.mediaFileItems.thumbnail = response.thumbnailUrl
                    // The processing state is reported before the feed request is made.
                    uploader.mediaFileItems.mediaUploadState = UploadingState(ProcessingState.INSTANCE)
                    uploader.mediaFileItems.mediaParams = response
                    state.updateMediaProgress(uploader.mediaFileItems)
                    uploader.addVideoToFeed2(response, state, uploadId)
                    VideoUploader.logVideo("getKalturaAddContent --> sucess")
                } else {

                    uploader.onAddContentFailed(uploader.mediaFileItems, state)
                    val message = response.errorMessage
                    val statusCode = response.code
                    uploader.sendErrorResponse(AnalyticsEvent.videoStatus)
                }
            } else {

                uploader.onAddContentFailed(uploader.mediaFileItems, state)
                val message = response.errorMessage
                val statusCode = response.code
                uploader.sendErrorResponse(AnalyticsEvent.videoStatus)
            }
            else -> if (response is GetUploadedToken) {

                // A GetUploadedToken reply without an id fails the entry step, and so does any
                // other reply type.
                val entryId = response.id
                if (entryId != null) {

                    // The content request is started before entryId and the entry-created state
                    // are stored on the shared item.
                    uploader.addKalturaContent(entryId, uploadId, state)
                    VideoUploader.logVideo("getKalturaAddEntry --> entry id : $entryId")
                    uploader.mediaFileItems.entryId = entryId
                    uploader.mediaFileItems.mediaUploadState = UploadingState(EntryCreatedState.INSTANCE)
                    state.updateMediaProgress(uploader.mediaFileItems)
                } else {

                    uploader.onAddEntryFailed(uploader.mediaFileItems, state)
                }
            } else {

                uploader.onAddEntryFailed(uploader.mediaFileItems, state)
            }
        }
    }
}
