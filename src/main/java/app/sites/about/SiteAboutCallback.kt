/*
 * Bridges a Retrofit call into an RxJava ObservableEmitter, with mode choosing how the body is
 * read: 0 treats it as a PeopleFavoriteListing, and any other value treats it as an ApiResponse. A
 * usable body goes to onNext. An error status, an unsuccessful HTTP response or a transport
 * failure goes through NetworkErrorMapper. A successful response with a null body emits nothing.
 */
package app.sites.about

import app.errors.ApiResponse
import favorites.people.PeopleFavoriteListing
import app.home2.isResponseSuccessful
import app.share.NetworkErrorMapper
import app.carousel2.ModelRequester
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SiteAboutCallback(
    private val mode: Int,
    private val repository: ModelRequester,
    private val emitter: ObservableEmitter<Any>,
) : Callback<Any> {
    /**
     * Both modes report the throwable unchanged through NetworkErrorMapper.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> {
                repository.javaClass
                NetworkErrorMapper.emitThrowable(emitter, t)
            }
            else -> {
                repository.javaClass
                NetworkErrorMapper.emitThrowable(emitter, t)
            }
        }
    }

    override
    fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                if (isResponseSuccessful(call, "call", response, "response")) {
                    val info = response.body() as PeopleFavoriteListing?
                    if (info != null) {
                        // Only the exact status "error" is treated as a failure; every other
                        // status value is emitted as data.
                        if (!info.status.equals("error")) {
                            emitter.onNext(info)
                        } else {
                            repository.javaClass
                            NetworkErrorMapper.emitErrorCode(
                                emitter,
                                info.errorMessage ?: "Genric",
                            )
                        }
                    }
                } else {
                    repository.javaClass
                    NetworkErrorMapper.emitStatusCode(
                        emitter,
                        response.code().toString(),
                    )
                }
            }
            else -> {
                if (isResponseSuccessful(call, "call", response, "response")) {
                    // This branch handles the response the same way as mode 0, except that the
                    // body is cast to ApiResponse; a body of another type throws
                    // ClassCastException here.
                    val apiResponse = response.body() as ApiResponse?
                    if (apiResponse != null) {
                        if (!apiResponse.status.equals("error")) {
                            emitter.onNext(apiResponse)
                        } else {
                            repository.javaClass
                            NetworkErrorMapper.emitErrorCode(
                                emitter,
                                apiResponse.errorMessage ?: "Genric",
                            )
                        }
                    }
                } else {
                    repository.javaClass
                    NetworkErrorMapper.emitStatusCode(
                        emitter,
                        response.code().toString(),
                    )
                }
            }
        }
    }
}
