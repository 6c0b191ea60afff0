package theme

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import app.config.AppConfigStore
import app.core.session.SessionUtils
import app.core.state.AppPreferences

/** The app's brand and primary colours, as ints and as "#rrggbb" text. */
object ThemeUtils {

    @JvmStatic
    fun getBrandColor(): Int = SessionUtils.getBrandColor()

    @JvmStatic
    fun getBrandColorHex(): String = toHex(getBrandColor())

    /** The org's primary colour; the brand colour when none (or no valid one) is saved. */
    @JvmStatic
    fun getPrimaryColor(): Int = try {
        Color.parseColor(AppConfigStore.primaryColor)
    } catch (e: RuntimeException) {
        getBrandColor()
    }

    @JvmStatic
    fun getPrimaryColorHex(): String = toHex(getPrimaryColor())

    /** The primary colour used in dark theme, or the app theme's own when the org set none. */
    @JvmStatic
    fun getDarkPrimaryColor(): String = AppPreferences.getDarkPrimaryColorOrDefault()

    /** Web pages can be drawn dark (WebSettings force-dark) from Android 10 on. */
    @JvmStatic
    fun isDarkStyleSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Tints [button] by its enabled state, [disabledColor] while disabled and [enabledColor] while
     * enabled, on [activity]'s UI thread; [onApplied] runs once the tint is set.
     */
    @JvmStatic
    fun buttonTint(button: View, activity: Activity, disabledColor: Int, enabledColor: Int, onApplied: () -> Unit) {
        activity.runOnUiThread {
            button.backgroundTintList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(disabledColor, enabledColor)
            )
            onApplied()
        }
    }

    private fun toHex(color: Int): String = String.format("#%06x", color and 0xFFFFFF)
}
