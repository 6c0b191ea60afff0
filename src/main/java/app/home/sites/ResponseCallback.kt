/*
 * Bridges a Retrofit reply into an RxJava ObservableEmitter, parsing the body as the kind selects.
 * Kinds 0, 1 and 3–6 parse FollowStatus, 2 parses SiteSearchModel, 7 parses CategoriesWrapper, and
 * any other value parses Favourite. A body whose status is not "error" goes out through onNext. An
 * "error" status, an unparsed body or an unsuccessful HTTP code is turned into an error by the
 * SiteRepository emit helpers, and transport failures arrive in onFailure.
 */
package app.home.sites

import json.JsonUtils

import favourite.Favourite
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper
import sitesearch.SiteSearchModel

/**
 * kind is fixed at construction, so each instance handles a single reply model.
 */
class ResponseCallback(
    private val repository: SiteRepository,
    private val emitter: ObservableEmitter<Any>,
    private val kind: Int,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // In every kind, a successful response with a null body is reported as a generic error
            // message.
            0 ->
                if (response.isSuccessful) {
                    // The status check ignores case, so "ERROR" also counts as an error. The
                    // server message is forwarded when present, and "Genric" otherwise.
                    JsonUtils.asReply(response.body(), FollowStatus::class.java)?.let { data ->
                        if (!data.status.equals("error", ignoreCase = true)) {
                            emitter.onNext(data)
                        } else {
                            (data.message ?: "Genric").also {
                                repository.emitErrorMessage(emitter, it)
                            }
                        }
                    } ?: repository.emitErrorMessage(emitter, "Genric")
                } else {
                    // An unsuccessful reply passes its numeric code as text, for example 404
                    // becomes "404", without reading the body.
                    repository.emitStatusCode(emitter, response.code().toString())
                }

            // Same steps as kind 0, but the body is parsed as SiteSearchModel.
            2 ->
                if (response.isSuccessful) {
                    JsonUtils.asReply(response.body(), SiteSearchModel::class.java)?.let { data ->
                        if (!data.status.equals("error", ignoreCase = true)) {
                            emitter.onNext(data)
                        } else {
                            (data.message ?: "Genric").also {
                                repository.emitErrorMessage(emitter, it)
                            }
                        }
                    } ?: repository.emitErrorMessage(emitter, "Genric")
                } else {
                    repository.emitStatusCode(emitter, response.code().toString())
                }

            // These kinds repeat kind 0's handling with the same FollowStatus model.
            1, 3, 4, 5, 6 ->
                if (response.isSuccessful) {
                    JsonUtils.asReply(response.body(), FollowStatus::class.java)?.let { data ->
                        if (!data.status.equals("error", ignoreCase = true)) {
                            emitter.onNext(data)
                        } else {
                            (data.message ?: "Genric").also {
                                repository.emitErrorMessage(emitter, it)
                            }
                        }
                    } ?: repository.emitErrorMessage(emitter, "Genric")
                } else {
                    repository.emitStatusCode(emitter, response.code().toString())
                }

            // Same steps as kind 0, but the body is parsed as CategoriesWrapper.
            7 ->
                if (response.isSuccessful) {
                    JsonUtils.asReply(response.body(), CategoriesWrapper::class.java)?.let { data ->
                        if (!data.status.equals("error", ignoreCase = true)) {
                            emitter.onNext(data)
                        } else {
                            (data.message ?: "Genric").also {
                                repository.emitErrorMessage(emitter, it)
                            }
                        }
                    } ?: repository.emitErrorMessage(emitter, "Genric")
                } else {
                    repository.emitStatusCode(emitter, response.code().toString())
                }

            else ->
                if (response.isSuccessful) {
                    // Any kind outside 0–7 parses the body as a Favourite reply.
                    JsonUtils.asReply(response.body(), Favourite::class.java)?.let { data ->
                        if (!data.status.equals("error", ignoreCase = true)) {
                            emitter.onNext(data)
                        } else {
                            (data.message ?: "Genric").also {
                                repository.emitErrorMessage(emitter, it)
                            }
                        }
                    } ?: repository.emitErrorMessage(emitter, "Genric")
                } else {
                    repository.emitStatusCode(emitter, response.code().toString())
                }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            // Kinds 1–7 map the failure only while the emitter is not disposed, and kind 0 maps it
            // unconditionally. Any other kind passes the raw Throwable to onError without the
            // emitThrowable mapping.
            1, 2, 3, 4, 5, 6, 7 -> {
                if (!emitter.isDisposed) {
                    repository.emitThrowable(emitter, t)
                }
            }
            0 -> repository.emitThrowable(emitter, t)
            else -> emitter.onError(t)
        }
    }
}
