package util

import android.content.res.Resources

/** Text and size helpers of the file screens. */
object Helpers {

    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = strings.StringUtils.hasText(value)

    /** [dp] in pixels on this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
