package callbacks

import json.JsonUtils

import com.google.firebase.crashlytics.internal.common.g_2
import emitters.EmitterUtils
import io.reactivex.ObservableEmitter
import player.model.KeyUploadVideo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that hands a call's result to an Rx emitter; [kind] says which request it
 * answers. Kind 28 is the upload-key request of [repository]: an "error" status is emitted as its
 * message (the generic key when there is none), a key with an access token is kept for later
 * uploads and emitted.
 */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val repository: Any?,
    @JvmField val emitter: ObservableEmitter<Any?>,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (!response.isSuccessful) {
            EmitterUtils.emitErrorCode(emitter, response.code().toString())
            return
        }
        when (kind) {
            28 -> {
                val responseModel = JsonUtils.asReply(response.body(), KeyUploadVideo::class.java) ?: run {
                    EmitterUtils.emitErrorCode(emitter, "Genric")
                    return
                }
                if (responseModel.status == "error") {
                    EmitterUtils.emitErrorCode(emitter, responseModel.message ?: "Genric")
                } else if (responseModel.result?.accessToken?.ks != null) {
                    g_2.w = responseModel
                    emitter.onNext(responseModel)
                } else {
                    EmitterUtils.emitErrorCode(emitter, "Genric")
                }
            }
            else -> response.body()?.let { emitter.onNext(it) }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        emitter.onError(t)
    }
}
