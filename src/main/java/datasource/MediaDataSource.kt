package datasource

import app.content3.ApiResponse
import app.share.BaseShareHandler
import app.share.NetworkErrorMapper
import com.google.gson.Gson
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository of the must-read list and the reply screen: their requests go through the REST
 * client it inherits. Two process-wide slots, one per screen, are filled by the view model factory.
 */
class MediaDataSource : BaseShareHandler() {

    /**
     * One page of the must-read list: the content listing asked with [params] (isNorneTo, sortBy,
     * peopleId, size and, after the first page, nextPageToken). A reply whose status is "error"
     * is reported as an error, like the other listings.
     */
    fun getNorneToList(params: MutableMap<String, Any>): Observable<ApiResponse> {
        return Observable.create<ApiResponse> { emitter ->
            restApi!!.getContentList(params).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val page = gson.fromJson(gson.toJsonTree(it), ApiResponse::class.java)
                            if ("error".equals(page.status, true)) {
                                NetworkErrorMapper.emitErrorCode(emitter, page.message ?: "Genric")
                            } else {
                                emitter.onNext(page)
                            }
                        }
                    } else {
                        NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    NetworkErrorMapper.emitThrowable(emitter, t)
                }
            })
        }
    }

    companion object {
        private val gson = Gson()

        @JvmField
        var instance: MediaDataSource? = null

        @JvmField
        var alternateInstance: MediaDataSource? = null
    }
}
