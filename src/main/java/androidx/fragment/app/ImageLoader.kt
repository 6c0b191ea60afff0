package androidx.fragment.app

import app.imageload.PicassoRequest

object ImageLoader {
    /** Loads the request's image into its target, reporting to the request's tag callbacks. */
    @JvmStatic
    fun load(request: PicassoRequest) {
        r_2.A(request)
    }
}
