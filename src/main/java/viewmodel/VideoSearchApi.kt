package viewmodel

import android.content.Context
import app.base.BaseRestRepository
import nativevideo.NativeVideoResult
import retrofit2.HttpException

/**
 * Sends the global video search to the native-video search endpoint.
 */
class VideoSearchApi : BaseRestRepository() {

    /**
     * Returns the result of one search page; an unsuccessful response is thrown as an
     * HttpException so the caller's error handling runs, and an empty body gives a result with no
     * videos.
     */
    suspend fun fetchSearchResultList(context: Context, body: String): NativeVideoResult {
        val response = restService.nativeVideoData(body)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body()?.result ?: NativeVideoResult()
    }
}
