/*
 * Bridges Retrofit's callback to an Rx ObservableEmitter, so a single HTTP call becomes at most
 * one onNext or error event on the stream. onResponse turns the body into a typed reply with
 * JsonUtils.asReply: a reply whose status is not "error" is passed to onNext, and one whose status
 * is "error" becomes an error code carrying its message, or "Genric" when the message is null.
 * type picks the reply class and the failure handling: types 0 to 4 read LatestItemsResponse, 5
 * reads HomeFeedResponse and any other value reads FavouriteResponse. For types 0 to 5, the server
 * failures 500, 502, 503 and 504 emit ERROR_SERVICE_NOT_AVAILABLE, and other failing responses
 * emit the generic code.
 */
package app.listing4

import json.JsonUtils

import app.core.session.ApiUtils
import app.home2.ViewUtils
import app.home3.HomeFeedResponse
import app.latest.LatestItemsResponse
import app.model.favourite.FavouriteResponse
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance serves one call; when asReply returns null for a body, no event at all reaches the
 * emitter for that response.
 */
class ResponseCallback(
    private val emitter: ObservableEmitter<Any>,
    private val repository: SharedViewState,
    private val type: Int
) : Callback<Any?> {
    /**
     * Type 0 emits the network error even after the subscriber has disposed, while types 1 to 5
     * check isDisposed first; any other type passes the raw throwable straight to onError without
     * ApiUtils mapping.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (type) {
            0 -> {
                ApiUtils.emitNetworkError(emitter, t)
            }
            1, 2, 3, 4, 5 -> if (!emitter.isDisposed) {
                ApiUtils.emitNetworkError(emitter, t)
            }
            else -> emitter.onError(t)
        }
    }

    /**
     * Each branch emits at most once per response; the early returns in types 1 to 5 enforce this
     * for server errors.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (type) {
            0 -> {
                // Types 0 and the default branch judge success with ViewUtils.isResponseSuccessful
                // rather than response.isSuccessful, and only type 0 looks at the status code
                // afterwards.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")){
                    val listResponse =
                        JsonUtils.asReply(response.body(), LatestItemsResponse::class.java)
                    if (listResponse != null) {
                        // The comparison ignores case, so "ERROR" also counts as a failure, while
                        // a null status compares unequal and the reply is emitted through onNext.
                        if (!"error".equals(listResponse.status, ignoreCase = true)) {
                            emitter.onNext(listResponse)
                        } else {
                            // The message replaces the fallback only when it is non-null; an empty
                            // message is still used as is.
                            var errMsg = "Genric"
                            listResponse.message?.let { errMsg = it }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                }else {
                    val statusCode = response.code()
                    // Only 500, 502, 503 and 504 map to ERROR_SERVICE_NOT_AVAILABLE; other failing
                    // codes, such as 404, emit the generic error code.
                    if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                        ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    } else {
                        ApiUtils.emitErrorCode(emitter, "Genric")
                    }
                }
            }
            // Types 1 to 4 check the status code before isSuccessful: a 503 emits
            // ERROR_SERVICE_NOT_AVAILABLE and returns, whereas a 404 reaches the else branch and
            // emits the generic code.
            1 -> {
                val statusCode = response.code()
                if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                    ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    // Without this return, the 5xx response would also fail isSuccessful below and
                    // emit a second, generic error.
                    return
                }
                if (response.isSuccessful) {
                    val getLatestFeedListResponse =
                        JsonUtils.asReply(response.body(), LatestItemsResponse::class.java)
                    if (getLatestFeedListResponse != null) {
                        if (!"error".equals(getLatestFeedListResponse.status, ignoreCase = true)) {
                            emitter.onNext(getLatestFeedListResponse)
                        } else {
                            var errMsg = "Genric"
                            getLatestFeedListResponse.message?.let { errMsg = it }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
            // Same as type 1, except that the message is read through a null check and toString.
            2 -> {
                val statusCode = response.code()
                if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                    ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    return
                }
                if (response.isSuccessful) {
                    val getLatestFeedListResponse =
                        JsonUtils.asReply(response.body(), LatestItemsResponse::class.java)
                    if (getLatestFeedListResponse != null) {
                        if (!"error".equals(getLatestFeedListResponse.status, ignoreCase = true)) {
                            emitter.onNext(getLatestFeedListResponse)
                        } else {
                            var errMsg = "Genric"
                            if (getLatestFeedListResponse.message != null) {
                                // The null check above makes this equal to the let form used by
                                // types 0, 1, 5 and the default branch.
                                errMsg = getLatestFeedListResponse.message.toString()
                            }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
            3 -> {
                val statusCode = response.code()
                if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                    ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    return
                }
                if (response.isSuccessful) {
                    val getLatestFeedListResponse =
                        JsonUtils.asReply(response.body(), LatestItemsResponse::class.java)
                    if (getLatestFeedListResponse != null) {
                        if (!"error".equals(getLatestFeedListResponse.status, ignoreCase = true)) {
                            emitter.onNext(getLatestFeedListResponse)
                        } else {
                            var errMsg = "Genric"
                            if (getLatestFeedListResponse.message != null) {
                                errMsg = getLatestFeedListResponse.message.toString()
                            }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
            4 -> {
                val statusCode = response.code()
                if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                    ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    return
                }
                if (response.isSuccessful) {
                    val getLatestFeedListResponse =
                        JsonUtils.asReply(response.body(), LatestItemsResponse::class.java)
                    if (getLatestFeedListResponse != null) {
                        if (!"error".equals(getLatestFeedListResponse.status, ignoreCase = true)) {
                            emitter.onNext(getLatestFeedListResponse)
                        } else {
                            var errMsg = "Genric"
                            if (getLatestFeedListResponse.message != null) {
                                errMsg = getLatestFeedListResponse.message.toString()
                            }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
            // Same status handling as types 1 to 4, but the body is read as a HomeFeedResponse.
            5 ->{
                val statusCode = response.code()
                if (statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504) {
                    ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    return
                }
                if (response.isSuccessful) {
                    val homeFeedResponse =
                        JsonUtils.asReply(response.body(), HomeFeedResponse::class.java)
                    if (homeFeedResponse != null) {
                        if (!"error".equals(homeFeedResponse.status, ignoreCase = true)) {
                            emitter.onNext(homeFeedResponse)
                        } else {
                            var errMsg = "Genric"
                            homeFeedResponse.message?.let { errMsg = it }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
            else ->{
                // Unlike type 0, this branch does not map any status code, so a 503 here emits the
                // generic code and not ERROR_SERVICE_NOT_AVAILABLE.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val favouriteResponse = JsonUtils.asReply(response.body(), FavouriteResponse::class.java)
                    // A null reply emits nothing, as in the other branches.
                    if (favouriteResponse != null) {
                        if (!"error".equals(favouriteResponse.status, ignoreCase = true)) {
                            emitter.onNext(favouriteResponse)
                        } else {
                            var errMsg = "Genric"
                            favouriteResponse.message?.let { errMsg = it }
                            ApiUtils.emitErrorCode(emitter, errMsg)
                        }
                    }
                } else {
                    // Reached for every response that isResponseSuccessful rejects, whatever its
                    // code.
                    ApiUtils.emitErrorCode(emitter, "Genric")
                }
            }
        }
    }
}
