/*
 * Turns a Retrofit reply into RxJava emitter events, with mode choosing the body type: 1 reads a
 * FavouriteResponse and 0 a FavoriteListing. onFailure sends transport errors straight to the
 * emitter in mode 1 and through NetworkUtils.emitNetworkError in mode 0. onResponse checks success
 * with ViewUtils, parses the body with JsonUtils.asReply, and calls onNext unless the status reads
 * error, in which case the reply's message, or the generic code, is emitted as an error code.
 */
package app.search.network

import json.JsonUtils

import app.core.session.NetworkUtils
import app.favorites.FavoriteListing
import app.home2.ViewUtils
import app.model.favourite.FavouriteResponse
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class ResponseCallback(
    private val emitter: ObservableEmitter<*>,
    private val serviceProvider: ContentViewBinder,
    private val mode:Int
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // A mode other than 1 or 0 matches no branch here or in onResponse, so the emitter then
        // gets no event.
        when(mode){
            1-> emitter.onError(t)
            0->NetworkUtils.emitNetworkError(emitter, t)
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(mode){
            1->{
                if (ViewUtils.isResponseSuccessful(
                        call,
                        "call",
                        response,
                        "response"
                    )
                ) {
                    // If asReply yields null, nothing is emitted, so subscribers get neither a
                    // value nor an error for this reply.
                    val result: FavouriteResponse? = JsonUtils.asReply(response.body(), FavouriteResponse::class.java)
                    if (result != null) {
                        // The check ignores case, so a status of "Error" or "ERROR" also counts as
                        // a failed reply.
                        if (!result!!.status.equals("error", ignoreCase = true)) {
                            (emitter as ObservableEmitter<FavouriteResponse?>).onNext(result)
                        } else {
                            // The generic code is kept only when the reply carries no message.
                            var message: String? = "Genric"
                            if (result.message != null) {
                                message = result!!.message
                            }
                            NetworkUtils.emitErrorCode(emitter, message)
                        }
                    }
                } else {
                    NetworkUtils.emitErrorCode(emitter, "Genric")
                }
            }
            0->{
                // In mode 1 an unsuccessful response emits the generic error code; only mode 0
                // maps server errors below.
                if (ViewUtils.isResponseSuccessful(
                        call,
                        "call",
                        response,
                        "response"
                    )
                ) {
                    // Same handling as mode 1, but the body is read as a FavoriteListing.
                    val result: FavoriteListing? = JsonUtils.asReply(response.body(), FavoriteListing::class.java)
                    if (result != null) {
                        if (!result!!.status.equals("error", ignoreCase = true)) {
                            (emitter as ObservableEmitter<FavoriteListing?>).onNext(result)
                        } else {
                            var message: String? = "Genric"
                            if (result.message != null) {
                                message = result!!.message
                            }

                            NetworkUtils.emitErrorCode(emitter, message)
                        }
                    }
                } else {
                    // Only 500, 502, 503 and 504 map to ERROR_SERVICE_NOT_AVAILABLE; other failing
                    // codes such as 404 emit the generic error code.
                    val httpStatusCode = response.raw().code
                    // The code is read from the raw response, so a 503 reply emits
                    // ERROR_SERVICE_NOT_AVAILABLE through ViewUtils rather than NetworkUtils.
                    when (httpStatusCode) {
                        HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT, HttpURLConnection.HTTP_INTERNAL_ERROR -> ViewUtils.emitError(
                            "ERROR_SERVICE_NOT_AVAILABLE",
                            emitter
                        )
                        else -> NetworkUtils.emitErrorCode(emitter, "Genric")
                    }
                }
            }
        }
    }

}
