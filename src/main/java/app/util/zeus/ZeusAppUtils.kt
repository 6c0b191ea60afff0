package app.util.zeus

import android.content.Context
import okhttp3.OkHttpClient

/** Helpers of the site lists: the image client and the dark icon tint. */
object ZeusAppUtils {

    /** The HTTP client image downloads go through (the app's timeouts). */
    @JvmStatic
    fun createHttpClient(): OkHttpClient = app.image2.ViewUtils.createHttpClient()

    /** Tints the shared drawable [drawable] with the 90% black of the theme. */
    @JvmStatic
    fun tintDrawableBlack90(drawable: Int, context: Context?) = app.util.AppUtils.tintDrawableBlack90(drawable, context)
}
