package app.carousel2

import app.api.QueryParams
import app.content3.ApiResponse
import app.model3.GroupInfo
import app.share.BaseShareHandler
import app.share.NetworkErrorMapper
import com.google.gson.Gson
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModelRequester : BaseShareHandler() {

    fun fetchModel(requestModel: QueryParams): Observable<CarouselResponse> {
        // The request is enqueued only when the Observable is subscribed, once per subscriber: the
        // carousel of the query's site (of home when it names no site), as ResponseCallback reads it.
        return getCarouselData(mapOf("siteId" to requestModel.siteId?.takeIf { it.isNotBlank() }))
    }

    /** One page of the home/site content listing for the given query. */
    fun getListing(queryParams: QueryParams): Observable<ApiResponse> {
        return Observable.create<ApiResponse> { emitter ->
            restApi!!.getContentList(queryParams).enqueue(ConvertingCallback(ApiResponse::class.java, emitter) {
                // A body-level "error" status is reported like the other callbacks of this screen.
                if ("error".equals(it.status, true)) it.message ?: "Genric" else null
            })
        }
    }

    /** The site's detail record (the "result" object of the site detail reply). */
    fun getSiteDetails(siteId: String): Observable<Latest> {
        val params = LinkedHashMap<String, Any?>()
        params["siteId"] = siteId
        return restApi!!.getSiteDetailNewAPI(params).map { body ->
            val tree = gson.toJsonTree(body).asJsonObject
            gson.fromJson(tree.get("result"), Latest::class.java)
        }
    }

    /** The site's details with the response status, as the site about screen reads them. */
    fun getSiteAbout(siteId: String): Observable<app.errors.ApiResponse> {
        val params = LinkedHashMap<String, Any?>()
        params["siteId"] = siteId
        return restApi!!.getSiteDetailNewAPI(params).map { body ->
            gson.fromJson(gson.toJsonTree(body), app.errors.ApiResponse::class.java)
        }
    }

    /**
     * One page of the site's people of the kind queryParams.type names (members, managers or
     * followers): the "result" object of the site members reply, or a failure when the body reports
     * an error status.
     */
    fun getGroupInfo(siteId: String, queryParams: QueryParams): Observable<GroupInfo> {
        return Observable.create<GroupInfo> { emitter ->
            restApi!!.getMembers(siteId, queryParams).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val tree = gson.toJsonTree(it).asJsonObject
                            val status = tree.get("status")
                            if (status != null && status.isJsonPrimitive && "error".equals(status.asString, true)) {
                                NetworkErrorMapper.emitErrorCode(emitter, "Genric")
                            } else {
                                emitter.onNext(gson.fromJson(tree.get("result"), GroupInfo::class.java) ?: GroupInfo())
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

    /** The carousel slides of the site (or of home when siteId is null). */
    fun getCarouselData(params: Map<String, String?>): Observable<CarouselResponse> {
        return Observable.create<CarouselResponse> { emitter ->
            restApi!!.getDashboardCarousal(params).enqueue(object : Callback<Any> {
                @Suppress("UNCHECKED_CAST")
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val target = ResponseCallback(this@ModelRequester, emitter)
                    if (response.isSuccessful) {
                        val model = response.body()?.let { gson.fromJson(gson.toJsonTree(it), CarouselResponse::class.java) }
                        target.onResponse(call as Call<CarouselResponse>, Response.success<CarouselResponse>(model, response.raw()))
                    } else {
                        NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
                    }
                }

                @Suppress("UNCHECKED_CAST")
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    ResponseCallback(this@ModelRequester, emitter).onFailure(call as Call<CarouselResponse>, t)
                }
            })
        }
    }

    /**
     * Converts a raw reply to [type] and emits it; [errorOf] gives the error code of a body that
     * reports failure, or null for a good body.
     */
    private class ConvertingCallback<T : Any>(
        private val type: Class<T>,
        private val emitter: ObservableEmitter<T>,
        private val errorOf: (T) -> String?
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    val model = gson.fromJson(gson.toJsonTree(it), type)
                    val error = errorOf(model)
                    if (error == null) emitter.onNext(model) else NetworkErrorMapper.emitErrorCode(emitter, error)
                }
            } else {
                NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            NetworkErrorMapper.emitThrowable(emitter, t)
        }
    }

    companion object{
        private val gson = Gson()
        /**
         * Shared nullable slots; the code here neither sets nor clears them.
         */
        @JvmField var primaryInstance : ModelRequester? = null
        var secondaryInstance : ModelRequester? = null
    }
}
