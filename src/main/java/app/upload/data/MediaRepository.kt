package app.upload.data

import app.network.callbacks.VideoRepository
import app.upload.GetUploadedToken
import app.upload.MediaParams
import app.upload.UploadedEntry
import app.upload.UploadVideoFileResponse
import com.google.gson.Gson
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.Observable
import java.io.IOException
import okhttp3.MultipartBody
import params.RequestParams
import retrofit2.Response

/**
 * Requests of the chunked video upload to the video host: upload token, chunk upload, media entry
 * creation and binding the uploaded token to the entry. Each request runs when its observable is
 * subscribed to.
 */
class MediaRepository private constructor() {

    /** The REST client of the video repository, built with the long upload timeouts. */
    val api: RestAPIInterface
        get() = VideoRepository.getInstance().api

    private val gson = Gson()

    fun requestKalturaUploadToken(params: Map<String, Any?>): Observable<KalturaResult<GetUploadedToken>> =
        Observable.fromCallable { toResult(api.getUploadId(TOKEN_URL, params).execute(), GetUploadedToken::class.java) }

    /** The created entry comes back as an [UploadedEntry]; its id is the entry id. */
    fun createEntry(params: Map<String, Any?>, body: RequestParams): Observable<KalturaResult<UploadedEntry>> =
        Observable.fromCallable { toResult(api.addEntry(ADD_ENTRY_URL, params, body).execute(), UploadedEntry::class.java) }

    /** The media entry with the content bound comes back as the [MediaParams] the feed post carries. */
    fun addContent(params: Map<String, Any?>, body: RequestParams): Observable<KalturaResult<MediaParams>> =
        Observable.fromCallable { toResult(api.addContent(ADD_CONTENT_URL, params, body).execute(), MediaParams::class.java) }

    /** Sends one chunk; a failed request or an empty reply ends the observable with an error. */
    fun uploadChunk(url: String, params: Map<String, Any?>, file: MultipartBody.Part): Observable<UploadVideoFileResponse> =
        Observable.fromCallable {
            val response = api.uploadVideo(url, params, file).execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException(response.message())
            gson.fromJson(gson.toJsonTree(body), UploadVideoFileResponse::class.java)
        }

    /**
     * An unsuccessful reply, an empty body or an exception object from the host becomes an error
     * result; any other body is read as [type].
     */
    private fun <T> toResult(response: Response<*>, type: Class<T>): KalturaResult<T> {
        val body = response.body()
        if (!response.isSuccessful || body == null) return KalturaResult(null, response.message())
        val json = gson.toJsonTree(body)
        if (json.isJsonObject) {
            val objectType = json.asJsonObject.get("objectType")
            if (objectType != null && objectType.isJsonPrimitive && objectType.asString.endsWith("Exception")) {
                return KalturaResult(null, json.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: json.toString())
            }
        }
        return KalturaResult(gson.fromJson(json, type), null)
    }

    companion object {
        private const val TOKEN_URL = "https://www.kaltura.com/api_v3/service/uploadtoken/action/add"
        private const val ADD_ENTRY_URL = "https://www.kaltura.com/api_v3/service/media/action/add"
        private const val ADD_CONTENT_URL = "https://www.kaltura.com/api_v3/service/media/action/addContent"

        @Volatile
        private var instance: MediaRepository? = null

        /** The one repository of the process, built on first use. */
        @JvmStatic
        fun getInstance(): MediaRepository = instance ?: synchronized(MediaRepository::class.java) {
            instance ?: MediaRepository().also { instance = it }
        }
    }
}
