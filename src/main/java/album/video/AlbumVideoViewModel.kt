/*
 * Holds the state of an album video screen and runs its network calls through the repository. Each
 * Rx call subscribes on the io scheduler, is observed on the ui scheduler and is registered with
 * addToDisposable. loadAlbum publishes a token reply on kalturaTokenLiveData, fetchVideoStatus
 * publishes a status reply or an error-shaped MediaEntry on videoStatusLiveData, and
 * fetchMediaDetail publishes content detail on pagingLiveData. Likes keep one LikedState per page
 * position in likeItems and reach the screen through three LiveData that updateLikeState fills
 * together. isLoading is raised when loadAlbum or fetchMediaDetail starts and lowered in both the
 * success and the error branch.
 */
package album.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.socket.MarkNotificationReadCoroutine
import kotlinx.coroutines.launch
import app.cache.MediaEntry
import app.content4.ImageViewerModel
import app.content4.LikedState
import app.question3.AppEventHandler
import app.feed.viewmodel.BaseViewModel
import app.crash.CrashReporter
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia
import app.model2.GetKeyUploadVideo
import app.network5.ApiRepository
import params.RequestParams
import app.scheduler.SchedulerProvider
import app.videodetail.ConsumerAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor parameters are stored by the init block further down, which runs after the
 * property initializers above it, so repository and schedulerProvider are set before any method
 * can be called.
 */
class AlbumVideoViewModel(
    lanleTecReprository: ApiRepository,
    scheduler: SchedulerProvider
) : BaseViewModel(lanleTecReprository) {
    val repository: ApiRepository
    val schedulerProvider: BaseSchedulerProvider
    val albumLiveData = MutableLiveData<Any>()
    val pagingLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()
    /**
     * Receives the GetKeyUploadVideo reply on success and null when the call fails, so an observer
     * must treat null as the failure case.
     */
    val kalturaTokenLiveData = MutableLiveData<Any>()
    /**
     * These LiveData are typed as Any, so observers cast the value; videoStatusLiveData may hold
     * either the raw status reply or a MediaEntry that carries only a code and message.
     */
    val videoStatusLiveData = MutableLiveData<Any>()
    /** Kaltura player address from the token answer; the pager builds the video frame from it. */
    val playerUrl = MutableLiveData<String?>()

    var isLoading: Boolean = false
    var isFirstLoad: Boolean = false
    var isPaging: Boolean = false
    var albumId: String? = null
    var pageNumber: Int = 0
    var totalCount: Int = 0
    var videoList: MutableList<AlbumMedia>? = null
    /**
     * Indexed by page position; manageLikeClickFromAlbum sends the id of the item at the clicked
     * position as recordId, or null when the position is past the end.
     */
    var albumItems: MutableList<ImageViewerModel> = ArrayList()

    //Items
    val likeItems = ArrayList<LikedState>()

    /**
     * The three like LiveData describe the current page and are always written together by
     * updateLikeState from a single likeItems entry.
     */
    val likeIconLiveData = MutableLiveData<Int>()
    val likeTextLiveData = MutableLiveData<String>()
    val likeCountLiveData = MutableLiveData<String>()


    /**
     * Subscribes to repository.album and hands only a GetKeyUploadVideo reply to
     * kalturaTokenLiveData; a reply of any other type just clears isLoading.
     */
    fun loadAlbum() {
        isLoading = true
        addToDisposable(

            repository.album
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        CrashReporter.log(
                            "videoLog",
                            "native_video kaltura token api response data= " + response
                        )

                        // The token call answers the shared player.model reply, which this screen
                        // reads as a GetKeyUploadVideo; any other response type leaves the token
                        // LiveData untouched.
                        val token = if (response is player.model.KeyUploadVideo) json.JsonUtils.asReply(response, GetKeyUploadVideo::class.java) else response
                        if (token is GetKeyUploadVideo) {
                            kalturaTokenLiveData.setValue(token)
                        }
                        isLoading = false
                    },
                    { throwable ->
                        CrashReporter.log(
                            "videoLog",
                            "native_video kaltura token api exception " + throwable.message
                        )
                        kalturaTokenLiveData.setValue(null)
                        isLoading = false
                    })
        )
    }


    /**
     * Posts mapData to kalturaVideoStatus and publishes exactly one value on videoStatusLiveData
     * for each outcome: the reply itself when it has a status, otherwise a MediaEntry holding the
     * reply's code and message, "unknown" for both, or code "0" with the exception message.
     */
    fun fetchVideoStatus(mapData: RequestParams) {
        addToDisposable(
            repository.restApi.kalturaVideoStatus(mapData)

                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->

                        if (response != null && response.status !== null) {

                            videoStatusLiveData.setValue(response)
                            CrashReporter.log(
                                "videoLog",
                                "native_video status api request data= " + mapData + " responsedata " + response
                            )

                            // Only a reply whose status equals 2 triggers a second call: its id
                            // and status are posted back through updateVideoStatus, and that
                            // subscription joins the same disposables.
                            if (response!!.status == 2) {
                                val jsonObject = java.util.LinkedHashMap<String, Any?>()

                                jsonObject["entryId"] = response!!.id
                                jsonObject["status"] = response!!.status
                                CrashReporter.log(
                                    "videoLog",
                                    "native_video video  update video status api request " + jsonObject
                                )
                                val stringJson = JSONObject(jsonObject).toString()

                                addToDisposable(
                                    repository.restApi.updateVideoStatus(stringJson)

                                        .subscribeOn(schedulerProvider.io())
                                        .observeOn(schedulerProvider.ui())
                                        .subscribe(
                                            ConsumerAdapter(
                                                14,
                                                { AppEventHandler.modelWrapperH(it) }
                                            ),
                                            ConsumerAdapter(
                                                15,
                                                { AppEventHandler.errorLoggerA(it) }
                                            )
                                        )
                                )
                            }
                        } else {
                            var resultData: MediaEntry = MediaEntry()
                            // The safe call covers a null reply as well as one without a status,
                            // and sends both to the "unknown" branch.
                            if (response?.code !== null) {

                                resultData.code = response!!.code
                                resultData.message = response!!.message

                                videoStatusLiveData.setValue(resultData)
                            } else {
                                resultData.code = "unknown"
                                resultData.message = "unknown"

                                videoStatusLiveData.setValue(resultData)
                            }


                        }


                    },
                    { throwable ->

                        var resultData: MediaEntry = MediaEntry()

                        // A transport failure uses code "0" and the exception message, so
                        // observers get the same MediaEntry shape as for a reply without a status.
                        resultData.code = "0"
                        resultData.message = throwable.message

                        CrashReporter.log(
                            "videoLog",
                            "native_video status api request data= " + mapData + " exception " + throwable.message
                        )
                        videoStatusLiveData.setValue(resultData)

                    })
        )
    }


    /**
     * Loads the album content [contentId] with its media files; the answer, marked with the media
     * [mediaId] to open first, goes to [pagingLiveData] (the screen builds the pager from it).
     */
    fun fetchMediaDetail(contentId: String?, mediaId: String?) {
        // On failure the error is only logged: pagingLiveData receives nothing and only isLoading
        // is cleared.
        isLoading = true
        val queryMap = LinkedHashMap<String, Any?>()
        queryMap["contentId"] = contentId
        addToDisposable(
            repository.restApi.getContentDetail(queryMap)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        response.idToOpen = mediaId
                        pagingLiveData.setValue(response)
                        isLoading = false
                    },
                    { throwable ->
                        CrashReporter.log("albumLog", "album media detail exception " + throwable.message)
                        isLoading = false
                    })
        )
    }

    init {
        this.repository = lanleTecReprository
        this.schedulerProvider = scheduler
    }


    /**
     * Reads likeItems[i] and throws when i is past the end; manageLikeClickFromAlbum pads the list
     * before calling it. A null isLike counts as not liked, e.g. null with count 3 shows
     * content_like, "likedempty" and "3".
     */
    fun updateLikeState(i: Int) {
        val likeIcon: Int
        val likeText: String
        val likeCount: String
        val items = likeItems
        val isLike = items[i].isLike

        if (isLike == true) {
            likeIcon = R.drawable.content_liked
            likeText = "likedAdded"
        } else {
            likeIcon = R.drawable.content_like
            likeText = "likedempty"
        }
        likeCount = items[i].likeCount.toString()
        likeIconLiveData.value = likeIcon
        likeTextLiveData.value = likeText
        likeCountLiveData.value = likeCount
    }


    /**
     * Likes or unlikes the media at currentPosition of album contentId: the like state and count
     * (one more or one less than prevLikeCount, the count shown before the click) are shown at
     * once, and put back if the request fails. Once sent, the change (with isApproved) is handed on
     * to the album's grid.
     */
    fun manageLikeClickFromAlbum(contentId: String?, prevLikeCount: String, isLiked: Boolean, currentPosition: Int,
                                 isApproved: Boolean) {
        // A blank or non-numeric count becomes 0, e.g. " 5 " gives 5 but "5 likes" gives 0.
        val previousCount = prevLikeCount.trim().toIntOrNull() ?: 0
        // Pads likeItems with fresh LikedState entries up to currentPosition, e.g. size 1 and
        // position 3 adds three, so the index below and in updateLikeState is in range.
        while (likeItems.size <= currentPosition) {
            likeItems.add(LikedState())
        }
        // The earlier isLike is captured so revert can restore it; the count to restore is
        // previousCount, parsed from prevLikeCount, not the old state.
        val state = likeItems[currentPosition]
        val previousLike = state.isLike
        state.isLike = isLiked
        // Liking from 5 shows 6, unliking from 5 shows 4, and unliking from 0 stays at 0 rather
        // than going negative.
        state.likeCount = if (isLiked) previousCount + 1 else maxOf(previousCount - 1, 0)
        updateLikeState(currentPosition)

        val params = LinkedHashMap<String, Any?>()
        params["contentId"] = contentId
        params["recordId"] = albumItems.getOrNull(currentPosition)?.id
        params["likeType"] = "media"
        params["action"] = if (isLiked) "like" else "unlike"
        // Retrofit delivers enqueue callbacks on the Android main thread, so updateLikeState can
        // set LiveData values directly from them.
        repository.restApi.getLikeUnlikeMediaContent(params).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Any answer outside the 2xx range is handled like a transport failure and
                // restores the earlier state.
                if (!response.isSuccessful) revert()
                // The album's other holders (the page's grid) take the change from the first commit's like handler.
                else app.lanletec.LikeToggleHandler(this@AlbumVideoViewModel, !isLiked, currentPosition, isApproved, 1)(Throwable())
            }

            override fun onFailure(call: Call<Any>, t: Throwable) = revert()

            // Writes the captured values back into the same LikedState object, so the page shows
            // its state from before the click again.
            private fun revert() {
                state.isLike = previousLike
                state.likeCount = previousCount
                updateLikeState(currentPosition)
            }
        })
    }

    /** Marks the notification the screen was opened from as read (as the detail screens do). */
    fun markNotificationRead(notificationId: String) {
        // Launched in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            MarkNotificationReadCoroutine("markNotificationRead", notificationId).markRead()
        }
    }
}
