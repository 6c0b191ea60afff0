package viewmodel

import android.content.Context
import app.base.BaseRestRepository
import nativevideo.NativeVideoPage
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
        val page = response.body()?.result ?: return NativeVideoResult()
        // The endpoint answers with one flat page; it is handed on as the videos section, which
        // stays null when the page lists nothing. A missing token means no further page (-1).
        return NativeVideoResult().apply {
            if (page.listOfItems != null) {
                videos = NativeVideoPage().apply {
                    totalRecords = page.totalRecords?.toIntOrNull()
                    listOfItems = page.listOfItems
                    nextPageToken = page.nextPageToken?.toIntOrNull() ?: -1
                }
            }
        }
    }
}
