/*
 * Turns a Retrofit response for content details into events on an RxJava emitter. A parsed reply
 * whose status isn't "error" goes to onNext. Error replies, HTTP failures and transport failures
 * go through NetworkErrorMapper instead. The kind field picks the branch: kind 0 reports any HTTP
 * failure by its status code, and every other kind also looks inside 400 error bodies.
 */
package app.album2

import json.JsonUtils

import app.errors.Errors
import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailResponse
import io.reactivex.ObservableEmitter
import json.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentListingCallback(
    private val repository: AppRepository,
    private val emitter: ObservableEmitter<Any?>,
    private val kind: Int
) : Callback<Any?> {
    /**
     * Transport failures are handled the same way for every kind.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            0 -> NetworkErrorMapper.emitThrowable(emitter, t)
            else -> NetworkErrorMapper.emitThrowable(emitter, t)
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> if (response.isSuccessful) {
                val responseData = JsonUtils.asReply(response.body(), ContentDetailResponse::class.java)
                // When the body can't be read as a ContentDetailResponse, nothing at all is
                // emitted on the emitter.
                responseData?.let {
                    if (it.status != "error") {
                        emitter.onNext(it)
                    } else {
                        // A reply without a message falls back to the literal "Genric" code.
                        NetworkErrorMapper.emitErrorCode(emitter, it.message ?: "Genric")
                    }
                }

            } else {
                NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
            }
            else -> {
                if (response.isSuccessful) {
                    val responseData = JsonUtils.asReply(response.body(), ContentDetailResponse::class.java)
                    responseData?.let {

                        if (it.status != "error") {
                            emitter.onNext(it)
                        } else {
                            NetworkErrorMapper.emitErrorCode(emitter, it.message ?: "Genric")
                        }
                    }
                } else {
                    val code = response.raw().code
                    // A 400 with a body is parsed into Errors using the ErrorsTypeToken type. Any
                    // other status, or a 400 without a body, is reported by its number; for
                    // example, 500 becomes "500".
                    if (code == 400 && response.errorBody() != null) {
                        val type = ErrorsTypeToken().type
                        val errors: Errors =
                            JsonParser().fromJson(response.errorBody()!!.charStream(), type)
                        // Error codes 1011 and 1004 are reported as "404"
                        if (errors.errors?.get(0)?.error_code == 1011 || errors.errors?.get(0)?.error_code == 1004) {
                            NetworkErrorMapper.emitStatusCode(emitter, "404")
                        } else {
                            NetworkErrorMapper.emitStatusCode(emitter, code.toString())
                        }
                    } else {
                        NetworkErrorMapper.emitStatusCode(emitter, code.toString())
                    }
                }
            }
        }
    }
}
