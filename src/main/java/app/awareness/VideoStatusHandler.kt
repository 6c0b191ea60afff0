package app.awareness

import app.api.response4.BaseResponse2
import app.logging.Logger
import app.cache.MediaEntry
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.InlineVideo

/**
 * Callback for two calls in turn: the MediaEntry from the playable-status lookup of [content],
 * then the response of the status update it sends; once the update succeeds the video is marked
 * playable (status 2) and the body HTML is rebuilt. Any other value is ignored.
 */
class VideoStatusHandler(
    private val viewModel: ContentDetailViewModel,
    private val content: InlineVideo,
    private val ks: String?,
    private val partnerId: Int?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (value) {
            is BaseResponse2 -> {
                Logger.logInfo("videoLog", "native_video contentdetail video  update video status api response $value")
                // Only the exact status "success" marks the video playable.
                if (value.status == "success") {
                    content.status = 2
                    ContentDetailViewModel.reactionTarpitCheck(viewModel, ks, partnerId)
                }
            }
            is MediaEntry -> {
                Logger.logInfo("videoLog", "native_video contentdetail video playable status 1 kalturastatus api response $value")
                // Only an entry that became playable (2) is reported back.
                if (value.status == 2) {
                    val request = LinkedHashMap<String, Any?>()
                    request["entryId"] = value.id
                    request["status"] = value.status
                    Logger.logInfo("videoLog", "native_video contentdetail video  update video status api request $request")
                    val provider = viewModel.schedulerProvider
                    val observable = viewModel.repository.updateVideoStatus(request)
                        .subscribeOn(provider.io())
                        .observeOn(provider.ui())
                    viewModel.addToDisposable(
                        observable.subscribe(
                            RxConsumer(11, VideoStatusHandler(viewModel, content, ks, partnerId)),
                            RxConsumer(12, ContentDetailHandlers.VIDEO_STATUS_ERROR),
                        )
                    )
                }
            }
        }
    }
}
