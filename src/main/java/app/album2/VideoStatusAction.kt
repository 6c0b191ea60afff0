/*
 * Callback for a video status chain that takes either a media entry or a status update response. A
 * MediaEntry with status 2 starts an updateVideoStatus call. The call's result comes back into a
 * new VideoStatusAction, so the ApiResponse branch handles it. A successful response sets the
 * inline video's status to 2 and replaces the inline videos. Values of any other type are ignored.
 */
package app.album2

import app.cache.MediaEntry
import app.content6.FunctionConsumer
import app.response4.ApiResponse
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineVideo
import errors.SubscribeErrorHandler
import logging.CrashReporter

class VideoStatusAction(
    private val presenter: ContentDetailViewModel,
    private val content: InlineVideo,
    private val contentId: String?,
    private val index: Int?
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(p1){
            is ApiResponse -> {
                CrashReporter.log(
                    "videoLog",
                    "native_video contentdetail video  update video status api response $p1"
                )
                // Only an exact "success" status changes the content; any other response is only
                // logged.
                if (p1.status == "success") {
                    content.status = 2
                    // A null contentId is passed on as an empty string.
                    ContentDetailViewModel.replaceInlineVideos(presenter, contentId.orEmpty(), index)
                }
            }
            is MediaEntry -> {
                CrashReporter.log("videoLog",
                    "native_video contentdetail video playable status 1 kalturastatus api response $p1")
                if(p1.status == 2){
                    // LinkedHashMap keeps entryId before status in the request.
                    val request = LinkedHashMap<String, Any?>()
                    request["entryId"] = p1.id
                    request["status"] = p1.status
                    CrashReporter.log(
                        "videoLog",
                        "native_video contentdetail video  update video status api request $request"
                    )
                    val responseObservable = presenter.pageRepository.updateVideoStatus(request)
                    // The request runs on the io scheduler and is observed on the ui scheduler,
                    // and the subscription is registered with the presenter's disposables.
                    presenter.addToDisposable(
                        responseObservable.subscribeOn(presenter.schedulerProvider.io())
                            .observeOn(
                                presenter.schedulerProvider.ui()
                            ).subscribe(
                                FunctionConsumer(15, VideoStatusAction(presenter,content,contentId,index)),
                                FunctionConsumer(16, SubscribeErrorHandler)
                            )
                    )
                }
            }
        }
    }
}
