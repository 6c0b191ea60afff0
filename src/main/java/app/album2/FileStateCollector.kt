package app.album2

import json.JsonUtils

import app.share.NetworkErrorMapper
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMediaResponse
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for an album's media list: a successful reply is passed on unless its status
 * is "error"; failures go to the emitter as errors. [kind] names the request (0 the album media).
 */
internal class FileStateCollector(
    private val repository: AppRepository,
    private val emitter: ObservableEmitter<Any>,
    private val kind: Int
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        NetworkErrorMapper.emitThrowable(emitter, t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A successful reply without a body emits nothing.
            val media = JsonUtils.asReply(response.body(), AlbumMediaResponse::class.java) ?: return
            if (media.status != "error") {
                emitter.onNext(media)
            } else {
                NetworkErrorMapper.emitErrorCode(emitter, media.message ?: "Genric")
            }
        } else {
            NetworkErrorMapper.emitStatusCode(emitter, response.raw().code.toString())
        }
    }
}
