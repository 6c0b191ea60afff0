package app.dispatch

import app.share.NetworkErrorMapper
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import retrofit2.Response

private val gson = Gson()

/**
 * Passes a REST reply to [emitter] the way the listing callbacks do: a successful body whose status
 * is not "error" is emitted as it came; an "error" status ends the stream with the body's message as
 * the error code; a failed HTTP reply ends it with the error its code maps to. A null body emits
 * nothing.
 */
fun emitReply(emitter: ObservableEmitter<Any>, response: Response<Any>) {
    if (emitter.isDisposed) return
    if (!response.isSuccessful) {
        emitter.onError(NetworkErrorMapper.mapResponseError(response))
        return
    }
    val body = response.body() ?: return
    val tree = gson.toJsonTree(body)
    val fields = if (tree.isJsonObject) tree.asJsonObject else null
    val status = fields?.get("status")?.takeIf { it.isJsonPrimitive }?.asString
    if (status.equals("error", ignoreCase = true)) {
        val message = fields?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        NetworkErrorMapper.emitErrorCode(emitter, message ?: "Genric")
    } else {
        emitter.onNext(body)
    }
}

/** Ends [emitter] with the app's form of a failed call ([NetworkErrorMapper.emitThrowable]). */
fun emitFailure(emitter: ObservableEmitter<Any>, throwable: Throwable) =
    NetworkErrorMapper.emitThrowable(emitter, throwable)
