/*
 * Turns the result of a Retrofit call into events on an RxJava emitter, which may be null. A
 * failed call or a non-2xx status goes to NetworkErrorMapper. A 2xx body is read by
 * JsonUtils.asReply as ApiResponse when type is 0, and as NotificationErrorResult for any other
 * type. If the reply's status contains "error", its message, or "Genric", is emitted as an error
 * code; any other reply goes to onNext.
 */
package app.notification4

import json.JsonUtils

import io.reactivex.ObservableEmitter

import app.endpoint.model.NotificationErrorResult
import api.response.ApiResponse
import app.share.NetworkErrorMapper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListingCallback<T>(
    private val contentRepository: ContentRepository,
    private val emitter: ObservableEmitter<Any>?,
    private val type: Int
    ) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        NetworkErrorMapper.emitThrowable(emitter, t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (type) {
            0 -> {
                if (response.isSuccessful) {
                    val contentListing = JsonUtils.asReply(response.body(), ApiResponse::class.java)
                    // When asReply gives null, the "Genric" code is emitted and the let below does
                    // nothing.
                    if (contentListing == null) NetworkErrorMapper.emitErrorCode(emitter, "Genric")

                    contentListing?.let {
                        when {
                            !it.status.contains("error") -> emitter?.onNext(it)

                            else -> NetworkErrorMapper.emitErrorCode(emitter, contentListing.message ?: "Genric")
                        }
                    }
                } else {
                    // The HTTP code is passed as text, so a 404 reply is reported as "404".
                    NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
                }
            }

            else -> {
                // A successful response with a null body emits the generic error code.
                if (response.isSuccessful) {
                    val contentListing = JsonUtils.asReply(response.body(), NotificationErrorResult::class.java)
                    if (contentListing == null) NetworkErrorMapper.emitErrorCode(emitter, "Genric")

                    contentListing?.let {
                        when {
                            !it.status.contains("error") -> emitter?.onNext(it)

                            else -> NetworkErrorMapper.emitErrorCode(emitter, contentListing.message ?: "Genric")
                        }
                    }
                } else {
                    NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
                }
            }
        }
    }
}
