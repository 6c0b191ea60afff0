/*
 * Adapts a Retrofit callback to an RxJava ObservableEmitter by turning each HTTP outcome into an
 * emitted item or an error signal. Mode 0 reads the body as a FavouriteResponse and sorts failed
 * statuses into service-unavailable or generic errors. Any other mode reads a FavoriteListing, and
 * its transport failures go through CallbackUtils. Success only calls onNext; this class never
 * completes the emitter.
 */
package app.network

import json.JsonUtils

import app.callback.CallbackUtils
import app.core.session.ErrorUtils
import app.favorites.FavoriteListing
import app.model.favourite.FavouriteResponse
import app.core.session.ResponseUtils
import retrofit2.ApiHelper
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmitterCallback : Callback<Any> {

    val mode: Int
    val emitter: ObservableEmitter<Any>
    val helper: ApiHelper

    constructor(emitter: ObservableEmitter<Any>, helper: ApiHelper, mode: Int) {
        this.mode = mode;
        this.emitter = emitter;
        this.helper = helper;
    }

    /**
     * Transport failures such as a lost connection arrive here instead of in onResponse.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> ErrorUtils.emitNetworkError(emitter, t)
            else -> CallbackUtils.emitFailure(call, "call", t, "t", emitter, t)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                    // When asReply yields null, nothing is emitted at all, so subscribers receive
                    // neither an item nor an error.
                    val `object` = JsonUtils.asReply(response.body(), FavouriteResponse::class.java)
                    if (`object` != null) {
                        // A status of error in any letter case, e.g. ERROR, becomes an error
                        // signal carrying the server message, or Genric when the message is null.
                        if (`object`.status.equals("error", true)) {
                            var message: String = `object`.message ?: "Genric"
                            ErrorUtils.emitErrorCode(emitter, message)
                        } else {
                            emitter.onNext(`object`)
                        }
                    }
                } else {
                    // Only 500, 502, 503 and 504 become a service-unavailable error; any other
                    // failed status, such as 404, emits the generic error code.
                    if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                        ResponseUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", emitter)
                    } else {
                        ErrorUtils.emitErrorCode(emitter, "Genric")
                    }
                }
            }
            else -> {
                // Unsuccessful responses emit the generic error code in this mode.
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val `object` = JsonUtils.asReply(response.body(), FavoriteListing::class.java)
                    if (`object` != null) {
                        if (`object`.status.equals("error", true)) {
                            var message: String = `object`.message ?: "Genric"
                            ErrorUtils.emitErrorCode(emitter, message)
                        } else {
                            emitter.onNext(`object`)
                        }
                    }
                } else {
                    ErrorUtils.emitErrorCode(emitter, "Genric")
                }
            }
        }
    }


}
