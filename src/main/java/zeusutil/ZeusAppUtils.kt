package zeusutil

import android.graphics.drawable.Drawable
import android.widget.ImageView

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
}
