/*
 * The mode and the four values are fixed at construction. Each interface method casts the values
 * to the types its own path expects, so a caller must fill them for the one path it will use.
 * Subscribing enqueues a multipart upload call whose outcome reaches the emitter through
 * EmitterCallback. The other two methods pass the values unchanged to Context.a and d1_2.c.
 */
package app.network.callbacks

import app.awareness.EmitterCallback
import app.upload.data.MediaRepository
import external.sdk.pendo.io.mozilla.javascript.Callable
import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.Scriptable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.sentry.ILogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.d1_2
import io.sentry.l
import java.io.File
import java.util.HashMap
import okhttp3.MultipartBody

/**
 * Multi-purpose task: as an ObservableOnSubscribe it uploads a video file, through [VideoRepository]
 * for mode 0 and through [MediaRepository] otherwise; it also serves as a script context action
 * and as a cached envelope sender, interpreting the four stored values accordingly.
 * */

class VideoUploadTask (private val mode: Int, private val mContext: Any, private val mFrontIntegration: Any, private val mEvent: Any, private val path : Any)
    :  ObservableOnSubscribe<Any>, ContextAction<Any?>, SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                // These casts sit outside the try, and a failing cast thrown from subscribe is
                // routed to onError by Observable.create.
                val repository = mContext as VideoRepository
                val url = mFrontIntegration as String
                val request = mEvent as HashMap<String, Any>
                val file = path as MultipartBody.Part
                // The try covers building and enqueueing the call. After that, success and failure
                // arrive through EmitterCallback code 8.
                try {
                    val call = repository.api.uploadVideo(url, request, file)
                    call?.enqueue(EmitterCallback(emitter, 8))
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }
            else -> {
                // Same upload through MediaRepository's api, reported with EmitterCallback code 14
                // instead of 8.
                val repository = mContext as MediaRepository
                val url = mFrontIntegration as String
                val request = mEvent as HashMap<String, Any>
                val file = path as MultipartBody.Part
                try {
                    val call = repository.api.uploadVideo(url, request, file)
                    call?.enqueue(EmitterCallback(emitter, 14))
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }
        }
    }

    override fun run(context: Context): Any? {
        // Path must hold the argument array here, and the value Context.a returns is returned from
        // run.
        return Context.a(mContext as Callable, mFrontIntegration as Scriptable, mEvent as Scriptable, path as Array<Any?>, context)
    }

    @Throws(java.lang.Exception::class)
   override fun send() {
       d1_2.c(mContext as ILogger, mFrontIntegration as String, mEvent as l, path as File)

    }
}
