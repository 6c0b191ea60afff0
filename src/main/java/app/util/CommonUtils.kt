package app.util

import android.content.Context
import app.data2.SettingsStore
import okhttp3.OkHttpClient

/** Helpers the list adapters share for images, sizes and the video setting. */
object CommonUtils {

    /** The HTTP client image downloads go through (the app's timeouts). */
    @JvmStatic
    fun getHttpClient(): OkHttpClient = util.AppUtils.getHttpClient()

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = util.AppUtils.getOkHttpClient()

    /** [dp] in whole pixels at the screen's density. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = util.AppUtils.dpToPx(dp)

    /** Whether videos play in the app's own player (the setting stored at sign-in). */
    @JvmStatic
    fun isNativeVideoEnabled(): Boolean = SettingsStore.getPrefsInstance().isNativeVideoEnabled()

    /** A file size in bytes as "1.2 MB" and the like. */
    @JvmStatic
    fun convertbytetoSizeDetail(sizeInBytes: Long): String = util.AppUtils.convertbytetoSizeDetail(sizeInBytes)

    /** Tints the shared placeholder drawable with the system grey before images load into it. */
    @JvmStatic
    fun prepareDrawable(drawableRes: Int, context: Context) {
        AppUtils.tintDrawableSystemGrey2(drawableRes, context)
    }

    /** An image address as an absolute https address. */
    @JvmStatic
    fun getImageUrl(url: String?): String? = util.AppUtils.getImageUrl(url)
}
