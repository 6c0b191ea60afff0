/*
 * Connects a Retrofit callback to an RxJava ObservableEmitter for two dashboard requests: type 0
 * reads the body as VideoFileDetails and any other type as VideoFileDetailsLanguages. A transport
 * failure goes straight to onError. A successful response whose status is "error" goes through the
 * repository's emitErrorCode with the HTTP message, and any other reply is emitted with onNext. A
 * response that isResponseSuccessful rejects emits nothing from here.
 */
package app.base

import json.JsonUtils

import app.home2.DashboardRepository
import app.home2.ViewUtils
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetailsLanguages
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(
    private val emitter: ObservableEmitter<Any>,
    private val context: DashboardRepository,
    private val type: Int
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Both types handle failure the same way, so the type matters only in onResponse.
        when (this.type) {
            0 -> {
                val emitter = this.emitter
                emitter.onError(t)
            }
            else -> {
                val emitter2 = this.emitter
                emitter2.onError(t)
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (this.type) {
            0 -> {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    // The !! throws a NullPointerException on a null result from asReply instead
                    // of signalling the emitter.
                    val responseBody = JsonUtils.asReply(response.body(), VideoFileDetails::class.java)!!
                    if (responseBody.status.equals("error")) {
                        val responseMessageObj = response.raw().message
                        val errorCode = responseMessageObj ?: "Genric"
                        // The repository decides how the code becomes an error on this emitter.
                        this.context.emitErrorCode(this.emitter, errorCode)
                    } else {
                        val emitter = this.emitter
                        // No onComplete is sent, so a subscriber receives one value per response
                        // and the stream stays open.
                        emitter.onNext(responseBody)
                    }
                }
            }
            else -> {
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val responseBody2 = JsonUtils.asReply(response.body(), VideoFileDetailsLanguages::class.java)!!
                    if (responseBody2.status.equals("error")) {
                        val responseMessageObj = response.raw().message
                        val errorCode = responseMessageObj ?: "Genric"
                        this.context.emitErrorCode(this.emitter, errorCode)
                    } else {
                        val emitter2 = this.emitter
                        emitter2.onNext(responseBody2)
                    }
                }
            }
        }
    }
}
