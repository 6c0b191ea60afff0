/*
 * Retrofit callback that turns a call's outcome into RxJava emitter events, choosing by kind how
 * to read the body. Kind 0 parses the body as Favourite and every other kind as
 * PeopleFavoriteListing; both paths then emit the parsed object, or map an error status, HTTP
 * failure or transport failure to an error through NetworkErrorMapper. The repository passed in is
 * held but not used by these methods.
 */
package app.network.callback

import json.JsonUtils

import app.share.NetworkErrorMapper
import app.launchpad.FavouritePeopleRepository
import favorites.people.PeopleFavoriteListing
import favourite.Favourite
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitResponseCallback(
    private val handler: FavouritePeopleRepository,
    private val emitter: ObservableEmitter<Any>,
    private val kind: Int
) :
    Callback<Any> {
    /**
     * Transport failures go to emitThrowable the same way for every kind.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> NetworkErrorMapper.emitThrowable(emitter, t)
            else -> NetworkErrorMapper.emitThrowable(emitter, t)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    when (val data = JsonUtils.asReply(response.body(), Favourite::class.java)) {
                        // A body that JsonUtils.asReply turns into null ends the callback without
                        // calling the emitter at all.
                        null -> return
                        else -> {
                            // The status match ignores case, so "Error" or "ERROR" also counts; a
                            // missing message is replaced by a fixed fallback text.
                            if (data.status.equals("error", true)) {
                                NetworkErrorMapper.emitErrorCode(
                                    emitter,
                                    (data.message ?: "Genric")
                                )
                            } else emitter.onNext(data)
                        }
                    }
                } else {
                    // A non-2xx reply passes the raw HTTP code as text, e.g. 404 becomes "404".
                    NetworkErrorMapper.emitStatusCode(
                        emitter,
                        response.raw().code.toString()
                    )
                    return
                }
            }
            else -> {
                if (response.isSuccessful) {
                    // Same flow as kind 0, but parsed as PeopleFavoriteListing.
                    when (val data = JsonUtils.asReply(response.body(), PeopleFavoriteListing::class.java)) {
                        null -> return
                        else -> {
                            if (data.status.equals("error", true)) {
                                NetworkErrorMapper.emitErrorCode(
                                    emitter,
                                    (data.message ?: "Genric")
                                )
                            } else emitter.onNext(data)
                        }
                    }
                } else {
                    NetworkErrorMapper.emitStatusCode(
                        emitter,
                        response.raw().code.toString()
                    )
                    return
                }
            }
        }
    }
}
