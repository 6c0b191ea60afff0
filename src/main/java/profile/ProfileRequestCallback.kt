package profile

import app.social.ProfileRepository
import customfields.CustomFieldsResponse
import emitters.EmitterUtils
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback of the profile requests of [repository]; [kind] 0 is the custom profile
 * fields: a successful body is emitted as its CustomFieldsResponse, a failed one as its status
 * code.
 */
class ProfileRequestCallback(
    @JvmField val repository: ProfileRepository,
    @JvmField val emitter: ObservableEmitter<Any?>,
    @JvmField val kind: Int,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (!response.isSuccessful || response.errorBody() != null) {
            EmitterUtils.emitErrorCode(emitter, response.code().toString())
            return
        }
        val body = response.body() ?: return emitter.onComplete()
        when (kind) {
            0 -> emitter.onNext(body as CustomFieldsResponse)
            else -> emitter.onNext(body)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        emitter.onError(t)
    }
}
