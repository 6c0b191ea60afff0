package app.common

import app.album2.MediaFetchOnSubscribe
import app.response4.ApiResponse
import app.base.ApiTask
import app.model2.GetKeyUploadVideo
import com.google.gson.Gson
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The content detail repository: the REST interface the dependency graph injects, and the
 * requests the content detail screen makes on it. Each observable starts its request when it is
 * subscribed.
 */
abstract class HolderBase : ApiTask() {

    val restApi: RestAPIInterface
        get() = apiService

    /** The media of the album [contentId]. */
    fun getAlbumMedia(contentId: String): Observable<Any> =
        Observable.create(MediaFetchOnSubscribe(this, contentId, 1))

    /** The body of the image at [url], for an inline image of the content. */
    fun getImageBody(url: String): Observable<Any> =
        Observable.create(MediaFetchOnSubscribe(this, url, 0))

    /** The playable state of an inline video, asked with the entry id, format, partner and session. */
    fun kalturaVideoStatus(params: Any?) = restApi.kalturaVideoStatus(params)

    /**
     * Reports the state of an inline video (entry id and status), sent as the "data" JSON field; the reply is handed on as
     * the ApiResponse that the content screen's video status handler reads.
     */
    fun updateVideoStatus(request: Map<String, Any?>): Observable<ApiResponse> =
        restApi.updateVideoStatus(JSONObject(request).toString()).map { json.JsonUtils.asReply(it, ApiResponse::class.java)!! }

    /**
     * The video key of the content's inline videos (player url and session), read from the upload
     * key reply; the "_" query value is the current time so no cached reply is reused.
     */
    fun fetchInlineVideos(): Observable<Any> = Observable.create { emitter ->
        val query = HashMap<String, Any?>()
        query["_"] = System.currentTimeMillis()
        restApi.getUploadKey(query).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val gson = Gson()
                    emitter.onNext(gson.fromJson(gson.toJsonTree(body), GetKeyUploadVideo::class.java))
                    emitter.onComplete()
                } else if (!emitter.isDisposed) {
                    emitter.onError(Throwable(response.code().toString()))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (!emitter.isDisposed) emitter.onError(t)
            }
        })
    }

    /** A page of the people attending the event [contentId]; [params] carries the page size. */
    fun getAttendingList(contentId: String, params: Map<String, Any?>): Observable<Any> =
        restApi.getAttendingList(contentId, params)

    /** The detail of the content named by the "contentId" and "siteId" entries of [params]. */
    fun getContentDetail(params: Map<String, Any?>) = restApi.getContentDetail(params)

    /** Approves or rejects the content [contentId] of site [siteId]; [requestModel] holds the action. */
    fun approveRejectContent(siteId: String?, contentId: String?, requestModel: Any?) =
        restApi.approveRejectContent(siteId, contentId, requestModel)

    /** The must-read message [messageId] sent with the content [contentId]. */
    fun getNorneToMessage(contentId: String?, messageId: String?) =
        restApi.getNorneToMessage(contentId, messageId)

    /** Marks the must-read content [contentId] as read by the user. */
    fun markNorneToContent(contentId: String?) = restApi.markNorneToContent(contentId)

    /** Sends the RSVP [params] (choice and optional note) for the event [contentId]. */
    fun rsvpEventDetails(contentId: String?, params: Map<String, Any?>) =
        restApi.rsvpEventDetails(contentId, params)

    /** The moderation history of a rejected content; [params] carries its "id" and the page "size". */
    fun getRejectedHistory(params: Map<String, Any?>) = restApi.getRejectedHistory(params)
}
