package app.common

import app.album2.MediaFetchOnSubscribe
import app.api.response4.BaseResponse2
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

    /** Reports the state of an inline video (entry id and status), sent as the "data" JSON field. */
    fun updateVideoStatus(request: Map<String, Any?>): Observable<BaseResponse2> =
        restApi.updateVideoStatus(JSONObject(request).toString())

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
}
