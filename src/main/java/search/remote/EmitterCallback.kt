/*
 * Adapts a Retrofit callback onto an RxJava emitter, with mode choosing how replies are parsed and
 * errors reported. Mode 0 parses the body as a FavoriteListing and maps codes 500, 502, 503 and
 * 504 to a service-unavailable error. Any other mode parses a FavouriteResponse through
 * viewStateRepo1. In both paths a parsed reply whose status is not "error" goes to onNext, while
 * an "error" status emits its message, or "Genric" when the message is null.
 */
package search.remote

import json.JsonUtils
import failure.FailureUtils
import app.favorites.FavoriteListing
import app.model.favourite.FavouriteResponse
import app.home2.ViewUtils
import io.reactivex.ObservableEmitter
import app.base.BaseRestRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.core.session.ResponseUtils

class EmitterCallback(private val emitter: ObservableEmitter<Any>, private val repository: BaseRestRepository, private val mode: Int) :
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Mode 0 reports failures as network errors; every other mode passes the call and
        // throwable to FailureUtils.
        when(mode){

            0->{ ResponseUtils.emitNetworkError(emitter, t) }
            else-> { FailureUtils.emitFailure(call, "call", t, "t", emitter, t) }
       }

    }

    /**
     * Success is judged by ViewUtils.isResponseSuccessful, separately from the reply's status
     * field, which is checked only after parsing.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(mode){

            0->{ if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                val listing = JsonUtils.asReply(response.body(), FavoriteListing::class.java)
                // A null parse result emits nothing, so subscribers get neither a value nor an
                // error.
                if (listing != null) {
                    if (listing.status != "error") {
                        emitter.onNext(listing)
                    } else {
                        val message = listing.message ?: "Genric"
                        ResponseUtils.emitErrorCode(emitter, message)
                    }
                }
            } else {
                // Only 500, 502, 503 and 504 map to service-unavailable; other unsuccessful codes
                // emit the generic error code.
                if (response.code() == 500 || response.code() == 502 || response.code() == 503 || response.code() == 504) {
                    ViewUtils.emitError(
                        "ERROR_SERVICE_NOT_AVAILABLE",
                        emitter
                    )
                } else {
                    ResponseUtils.emitErrorCode(emitter, "Genric")
                }
            }
            } else->{    viewStateRepo1(call,response,emitter) }

        }

    }

    /**
     * Unlike mode 0, unsuccessful responses here all emit the generic error code.
     */
    private fun viewStateRepo1(
        call: Call<Any>,
        response: Response<Any>,
        emitter: ObservableEmitter<Any>
    ){

        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            val FavouriteResponse = JsonUtils.asReply(response.body(), FavouriteResponse::class.java)
            // As in mode 0, a null parse result emits nothing to the emitter.
            if (FavouriteResponse != null) {
                if (FavouriteResponse.status != "error") {
                    emitter.onNext(FavouriteResponse)
                } else {
                    val message = FavouriteResponse.message ?: "Genric"
                    ResponseUtils.emitErrorCode(emitter, message)
                }
            }
        } else {
            ResponseUtils.emitErrorCode(emitter, "Genric")
        }

    }
}
