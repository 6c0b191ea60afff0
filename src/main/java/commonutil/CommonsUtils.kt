package commonutil

import android.content.Context
import app.image2.ViewUtils
import app.util.AppUtils
import okhttp3.OkHttpClient

/** Helpers the shared list adapters use for image loading. */
object CommonsUtils {

    /** The HTTP client image downloads go through (the app's timeouts). */
    @JvmStatic
    fun getHttpClient(): OkHttpClient = ViewUtils.createHttpClient()

    /**
     * Readies a placeholder drawable before images load into it: the shared drawable is tinted with
     * the system grey, so every view showing it gets the themed placeholder.
     */
    @JvmStatic
    fun prepareDrawable(drawableRes: Int, context: Context) {
        AppUtils.tintDrawableSystemGrey2(drawableRes, context)
    }
}
