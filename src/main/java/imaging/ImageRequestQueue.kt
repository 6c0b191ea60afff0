package imaging

import app.imageload.PicassoImageRequest
import app.imageload.PicassoRequest
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks
import com.squareup.picasso.Callback

/** Starts prepared image requests: each loads its URL into its target view. */
object ImageRequestQueue {

    /**
     * Loads [request] with its placeholder, transformation, bitmap config and fade settings; a
     * loading callback kept in the request's tag is told of the outcome.
     */
    @JvmStatic
    fun enqueue(request: PicassoRequest) {
        val listener = request.tag as? PicassoLoadingCallBacks
        PicassoImageRequest(request).load(request.url).into(request.target, object : Callback {
            override fun onSuccess() {
                listener?.success()
            }

            override fun onError(e: Exception) {
                listener?.error(e)
            }
        })
    }
}
