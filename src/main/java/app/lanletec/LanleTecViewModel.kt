/*
 * Holds the state for a media viewer backed by ResponseHelper. It fetches an upload token, checks
 * a video's processing status and turns one item's like state into icon, text and count LiveData.
 * Each network call runs on the io scheduler, delivers on the ui scheduler and is passed to
 * addToDisposable, so LiveData is only set from the ui side. videoItems, contentList, likeCount
 * and likeEvent are plain public members that LikeToggleHandler edits directly when a like is
 * toggled.
 */
package app.lanletec

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.api.response4.BaseResponse2
import app.content.model2.ImageViewerModel
import app.content.model2.LikeResponse
import app.content.model2.LikedState
import app.content.rx.ResponseHelper
import app.cache.MediaEntry
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import logging.logInfo
import org.json.JSONObject
import player.model.KeyUploadVideo
import request.RequestParams

class LanleTecViewModel(lanleTecReprository: ResponseHelper, scheduler: BaseSchedulerProvider) : BaseViewModel(lanleTecReprository) {
    val repository2 = lanleTecReprository
    val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * Nullable. LikeToggleHandler reads it by index through safe calls, so a null list skips those
     * updates without failing.
     */
    var contentList: MutableList<AlbumMedia>? = null
    /**
     * Set true while the token request is in flight. Both the success and failure paths reset it.
     */
    var loading = false
    var fetching = false
    var hasMore = false
    var albumId: String? = null
    var pageIndex = 0
    var likeCount = 0
    /**
     * Receives LikeResponse(wasLiked, index) from LikeToggleHandler, where wasLiked is the state
     * before the flip.
     */
    val likeEvent = MutableLiveData<LikeResponse?>()
    // The opened album's reply (its idToOpen names the item to show first), as the album observer reads it.
    val albumState: MutableLiveData<Any?> = MutableLiveData()
    val kalturaTokenState = MutableLiveData<Result<KeyUploadVideo?>?>()
    val videoStatusState = MutableLiveData<Result<MediaEntry?>?>()
    val kalturaTokenResponse = MutableLiveData<KeyUploadVideo?>()
    val videoStatusResponse = MutableLiveData<MediaEntry?>()
    /** Kaltura player address from the token answer; the pager builds the video frame from it. */
    val playerUrl = MutableLiveData<String?>()
    val likeItems = ArrayList<LikedState?>()
    /**
     * LikeToggleHandler indexes this list with the same position as contentList. That position
     * must be in range here, or the toggle throws.
     */
    var videoItems: MutableList<ImageViewerModel> = ArrayList()
    val likeIcon = MutableLiveData<Int?>()
    val likeStatusText = MutableLiveData<String?>()
    val likeCountState = MutableLiveData<Int?>()

    /**
     * Despite its name, this requests an upload token through createUploadObservable and publishes
     * it on kalturaTokenResponse.
     */
    fun loadAlbums() {
        loading = true
        repository2.createUploadObservable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    logInfo("videoLog", "native_video kaltura token api response data= $response")
                    // A reply that is not a KeyUploadVideo leaves the previous value in place.
                    // Only a failure sets null, which lets observers tell an error apart from a
                    // non-token reply.
                    if (response is KeyUploadVideo) kalturaTokenResponse.setValue(response)
                    loading = false
                }
                ) { t ->
                    logInfo("videoLog", "native_video kaltura token api exception " + t.message)
                    kalturaTokenResponse.setValue(null)
                    loading = false
                }.also { addToDisposable(it) }
    }


    /**
     * Every reply or error ends in a videoStatusResponse value: the reply itself, a copy carrying
     * only code and message, or an error entry.
     */
    fun fetchKalturaVideoStatus(mapData: RequestParams) {
        repository2.apiService.kalturaVideoStatus(mapData)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: MediaEntry? ->
                    if (response != null && response.status != null) {
                        videoStatusResponse.setValue(response)
                        logInfo("videoLog", "native_video status api request data= $mapData responsedata $response")
                        // Only status 2 triggers the follow-up update call. Any other non-null
                        // status is just published.
                        if (response.status == 2) {
                            // LinkedHashMap keeps insertion order, so the body is serialized as
                            // {"entryId":<id>,"status":2}, with entryId first.
                            val map: MutableMap<String, Any?> = LinkedHashMap()
                            map["entryId"] = response.id
                            map["status"] = response.status
                            logInfo("videoLog", "native_video video  update video status api request $map")
                            val reqParams = JSONObject(map).toString()
                            // This call's reply and any failure are only logged. Neither reaches
                            // the LiveData.
                            repository2.apiService.updateVideoStatus(reqParams)
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .subscribe({ baseResponse: BaseResponse2? ->
                                        logInfo("videoLog", "native_video update video status api response " + baseResponse.toString())
                                    }
                                    ) { throwable2: Throwable -> logInfo("videoLog", "native_video update video status api exception " + throwable2.message) }.also { addToDisposable(it) }
                        }
                    } else {
                        // Reached when the reply or its status is null. Observers then get an
                        // entry whose status is unset and whose code explains why.
                        val mediaEntry = MediaEntry()
                        if (response != null && response.code != null) {
                            mediaEntry.code = response.code
                            mediaEntry.message = response.message
                            videoStatusResponse.setValue(mediaEntry)
                        } else {
                            // Used when the reply itself is null or has no code of its own.
                            mediaEntry.code = "unknown"
                            mediaEntry.message = "unknown"
                            videoStatusResponse.setValue(mediaEntry)
                        }
                    }
                }
                ) { throwable: Throwable ->
                    logInfo("videoLog", "native_video status api request data= $mapData exception " + throwable.message)
                    // Code "0" marks a thrown error, as opposed to a server code or the "unknown"
                    // case.
                    val mediaEntry = MediaEntry()
                    mediaEntry.code = "0"
                    mediaEntry.message = throwable.message
                    videoStatusResponse.setValue(mediaEntry)
                }.also { addToDisposable(it) }
    }

    /**
     * Precondition: position must be in range and likeItems[position] must be non-null; otherwise
     * the !! or the index throws before any LiveData changes.
     */
    fun updateLikeState(position: Int) {
        val like = likeItems[position]!!.isLike
        if (like) {
            likeIcon.setValue(R.drawable.content_liked)
            likeStatusText.setValue("likedAdded")
        } else {
            likeIcon.setValue(R.drawable.content_like)
            likeStatusText.setValue("likedempty")
        }
        // The count is published as stored and is not adjusted here.
        likeCountState.setValue(likeItems[position]!!.likeCount)
    }
}
