package zeusutil

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.ImageView
import okhttp3.OkHttpClient

/** The second app variant's push and image helpers (the shared ones of util.AppUtils). */
object ZeusAppUtils {

    /** The push token this device last received, as stored. */
    @JvmStatic
    val cachedValue: String?
        get() = app.net.AppPreferences.getFcmToken()

    @JvmStatic fun isValidString(text: String?): Boolean = util.AppUtils.isValidString(text)
    @JvmStatic fun clearSharePreferencesAndCache() = util.AppUtils.clearSharePreferencesAndCache()
    @JvmStatic fun setScaledDrawable(drawable: Drawable?, view: ImageView?) = util.AppUtils.setScaledDrawable(drawable, view)
    @JvmStatic fun dpToPx(dips: Float): Int = util.AppUtils.dpToPx(dips)
    @JvmStatic fun isValidText(text: String?): Boolean = util.AppUtils.isValidText(text)
    @JvmStatic fun isNetworkAvailable(): Boolean = util.AppUtils.isNetworkAvailable()
    @JvmStatic fun hideKeyboard(editText: EditText?) = util.AppUtils.hideKeyboard(editText)
    @JvmStatic fun stripFileScheme(fileUrl: String?): String? = app.util.AppUtils.stripFileScheme(fileUrl)
    @JvmStatic fun tintDrawableBlack90(resId: Int, context: Context?) = util.AppUtils.tintDrawableBlack90(resId, context)

    /** The image client: a 10 MB disk cache and the cache interceptor. */
    @JvmStatic fun createHttpClient(): OkHttpClient = util.AppUtils.createOkHttpClient()
}
