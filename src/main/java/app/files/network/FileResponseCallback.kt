/*
 * Turns a Retrofit callback for the file APIs into emissions on an RxJava emitter.
 * FileRequestOnSubscribe creates one for each enqueued call: kind 1 for the search call, 2 for
 * favoriteFile and 0 for getFiles_Favourite. Kinds 0 and 1 parse the body as FavoriteListing, and
 * every other kind parses it as Favourite. Failures, non-2xx codes and replies whose status is
 * "error" go out through the emit helpers or onError, and a parsed reply goes to onNext. The
 * callback never calls onComplete, so subscribers see at most one value per call.
 */
package app.files.network

import json.JsonUtils

import app.album2.CollectorHolder
import favourite.Favourite
import io.reactivex.ObservableEmitter
import app.favorites2.FavoriteListing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.emitErrorCode
import rx.emitStatusCode
import rx.emitThrowable

class FileResponseCallback(
    private val repository: CollectorHolder,
    private val emitter: ObservableEmitter<Any>,
    private val kind: Int,
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Kind 0 reports through emitThrowable; the other kinds check disposal before onError.
        when (kind) {
            0 -> emitter.emitThrowable(t)
            1 -> {
                // RxJava sends an error raised on a disposed emitter to the global error handler
                // instead of the subscriber, so the error is dropped once the subscriber has gone.
                if (emitter.isDisposed.not())
                    emitter.onError(t)
            }
            else -> {
                if (emitter.isDisposed.not())
                    emitter.onError(t)
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    // A successful response with a null or unparsable body is reported through
                    // emitErrorCode with the generic message.
                    val favoriteResponse = JsonUtils.asReply(response.body(), FavoriteListing::class.java)
                    if (favoriteResponse != null) {
                        // A 2xx reply can still carry a failure: status "error" is reported with
                        // the server message, or with the fallback text when message is null.
                        if (favoriteResponse.status.equals("error"))
                            emitter.emitErrorCode(favoriteResponse.message ?: "Genric")
                        else
                            emitter.onNext(favoriteResponse)
                    } else {
                        emitter.emitErrorCode("Genric")
                    }
                } else {
                    // A non-2xx response reports its raw HTTP code as text, so a 404 reply emits
                    // the status code "404".
                    val statusCode = response.raw().code.toString()
                    emitter.emitStatusCode(statusCode)
                }
            }
            1 -> {
                if (response.isSuccessful) {
                    val favoriteResponse = JsonUtils.asReply(response.body(), FavoriteListing::class.java)
                    if (favoriteResponse != null) {
                        if (favoriteResponse.status.equals("error"))
                            emitter.emitErrorCode(favoriteResponse.message ?: "Genric")
                        else
                            emitter.onNext(favoriteResponse)
                    } else {
                        emitter.emitErrorCode("Genric")
                    }
                } else {
                    val statusCode = response.raw().code.toString()
                    emitter.emitStatusCode(statusCode)
                }
            }
            else -> {
                if (response.isSuccessful) {
                    // The success and status-code paths match kinds 0 and 1, but the body is read
                    // as Favourite.
                    val favoriteResponse = JsonUtils.asReply(response.body(), Favourite::class.java)
                    if (favoriteResponse != null) {
                        if (favoriteResponse.status.equals("error"))
                            emitter.emitErrorCode(favoriteResponse.message ?: "Genric")
                        else
                            emitter.onNext(favoriteResponse)
                    }
                } else {
                    val statusCode = response.raw().code.toString()
                    emitter.emitStatusCode(statusCode)
                }
            }
        }
    }

}
