/*
 * Turns a Retrofit reply into emitter signals for NotificationRequestSubscriber's calls. Type 0
 * reads the body as an ApiResponse and any other type reads it as an ErrorResponse; apart from
 * that, both paths follow the same rules.
 */
package notifications

import app.core.session.RxErrorUtils
import app.feed.response.ApiResponse
import app.home2.ViewUtils
import app.notification.ErrorResponse
import io.reactivex.ObservableEmitter
import json.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

    class NotificationResponseCallback(
        val emitter: ObservableEmitter<Any>,
        val repository: FavouriteSitesRepository,
        val type: Int
    ) : Callback<Any> {

        /**
         * Every failure, whatever the type, is emitted as a network error.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            when (type) {
                0 -> RxErrorUtils.emitNetworkError(emitter, t)
                else -> RxErrorUtils.emitNetworkError(emitter, t)
            }
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            when (type) {
                0 -> {
                    // A successful reply whose body parses emits the result. If its status is
                    // "error" in any letter case, the message is emitted as an error code instead,
                    // or "Genric" when the message is null. A body that parses to null emits
                    // nothing.
                    if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                        val apiResponse = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                        apiResponse?.let { result ->
                            if (!result.status.equals("error", ignoreCase = true)) {
                                emitter.onNext(result)
                            } else {
                                RxErrorUtils.emitErrorCode(emitter, result.message ?: "Genric")
                            }
                        }
                    } else if (response.code() == 500 || response.code() == 502 ||
                        response.code() == 503 || response.code() == 504
                    ) {
                        // Only 500, 502, 503 and 504 map to ERROR_SERVICE_NOT_AVAILABLE. Any other
                        // failed code, such as 404, emits nothing, so the subscriber gets no
                        // signal.
                        ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    }
                }
                else -> {
                    if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                        val errorResponse = JsonUtils.asReply(response.body(), ErrorResponse::class.java)
                        errorResponse?.let { result ->
                            if (!result.status.equals("error", ignoreCase = true)) {
                                emitter.onNext(result)
                            } else {
                                RxErrorUtils.emitErrorCode(emitter, result.message ?: "Genric")
                            }
                        }
                    } else if (response.code() == 500 || response.code() == 502 ||
                        response.code() == 503 || response.code() == 504
                    ) {
                        ViewUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    }
                }
            }
        }
    }
