/*
 * Retrofit callback that turns one reply into Rx emissions. fetchType picks the model class the
 * body is converted to and the status rule that model must pass. A passing model goes to onNext,
 * while a failing status, an unsuccessful HTTP reply or a network failure is reported through
 * NetworkErrorMapper. Nothing here calls onComplete.
 */
package app.social

import json.JsonUtils

import app.content3.ApiResponse
import app.customfield.model.CustomFieldInfoResponse
import app.customfield.model.UserInfoResponse
import app.home2.ViewUtils
import endorse.model.ItemsResponse
import app.orgchart3.OrgChartResponse
import app.share.NetworkErrorMapper
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback shared by the profile requests; fetchType selects the expected response model.
 */
class ResponseCallback(
    private val repository: ProfileRepository,
    private val emitter: ObservableEmitter<Any>,
    private val fetchType: Int
) : Callback<Any?> {

    /**
     * Types 0 to 3 report the failure only while the emitter is not disposed; any other type
     * reports it without that check.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (fetchType) {
            0, 1, 2, 3 -> {
                if (!emitter.isDisposed) {
                    NetworkErrorMapper.emitThrowable(
                        emitter,
                        t
                    )
                }
            }

            else -> {
                NetworkErrorMapper.emitThrowable(
                    emitter,
                    t
                )
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (fetchType) {
            0 -> {
                // ViewUtils judges success first, and only then is the body converted; a null
                // conversion returns silently with nothing emitted.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val model = JsonUtils.asReply(response.body(), CustomFieldInfoResponse::class.java) ?: return
                    // Here the status is compared with the text "200", while type 1 compares it
                    // with the number 200.
                    if (model.status == "200") {
                        emitter.onNext(model)
                    } else {
                        // A missing server message falls back to a fixed placeholder string.
                        val message = model.message ?: "Genric"
                        NetworkErrorMapper.emitErrorCode(emitter, message)
                    }
                } else {
                    // The HTTP code is passed on as text, so 404 becomes "404".
                    val statusCode = response.code().toString()
                    NetworkErrorMapper.emitStatusCode(emitter, statusCode)
                }
            }

            1 -> {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val model = JsonUtils.asReply(response.body(), OrgChartResponse::class.java) ?: return
                    if (model.status == 200) {
                        emitter.onNext(model)
                    } else {
                        val message = model.message ?: "Genric"
                        NetworkErrorMapper.emitErrorCode(emitter, message)
                    }
                } else {
                    val statusCode = response.code().toString()
                    NetworkErrorMapper.emitStatusCode(emitter, statusCode)
                }
            }

            2 -> {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val model = JsonUtils.asReply(response.body(), ItemsResponse::class.java) ?: return
                    // A missing status counts as failure, as does any value other than 200, such
                    // as 500.
                    if (model.status == null || model.status != 200) {
                        val message = model.message ?: "Genric"
                        NetworkErrorMapper.emitErrorCode(emitter, message)
                    } else {
                        emitter.onNext(model)
                    }
                } else {
                    val statusCode = response.code().toString()
                    NetworkErrorMapper.emitStatusCode(emitter, statusCode)
                }
            }

            3 -> {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val model = JsonUtils.asReply(response.body(), UserInfoResponse::class.java) ?: return
                    // Any status except "error" in any letter case passes, so "success" goes to
                    // onNext and "ERROR" goes to emitErrorCode.
                    if (!model.status.equals("error", ignoreCase = true)) {
                        emitter.onNext(model)
                    } else {
                        val message = model.message ?: "Genric"
                        NetworkErrorMapper.emitErrorCode(emitter, message)
                    }
                } else {
                    val statusCode = response.code().toString()
                    NetworkErrorMapper.emitStatusCode(emitter, statusCode)
                }
            }

            else -> {
                // This branch handles type 4, which RequestFetcher uses for content lists, and any
                // other unlisted number; the reply is read as ApiResponse.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val model = JsonUtils.asReply(response.body(), ApiResponse::class.java) ?: return
                    if (!model.status.equals("error", ignoreCase = true)) {
                        emitter.onNext(model)
                    } else {
                        val message = model.message ?: "Genric"
                        NetworkErrorMapper.emitErrorCode(emitter, message)
                    }
                } else {
                    val statusCode = response.code().toString()
                    NetworkErrorMapper.emitStatusCode(emitter, statusCode)
                }
            }
        }
    }
}
