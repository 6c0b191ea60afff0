package common

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/**
 * Small view and unit helpers: dp/px conversion on the system density, visibility, link prefixes.
 */
object ViewUtils {

    // Compact means a smallest screen width under 600 dp, that is, a phone rather than a tablet.
    @JvmStatic
    val compactMode: Boolean
        get() = Resources.getSystem().configuration.smallestScreenWidthDp < 600

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    // An address without a scheme gets "https://"; null or blank stays as it is.
    @JvmStatic
    fun fixUrlPrefix(url: String?): String? {
        if (url.isNullOrBlank()) return url
        val trimmed = url.trim()
        return when {
            trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true) -> trimmed
            trimmed.startsWith("//") -> "https:$trimmed"
            else -> "https://$trimmed"
        }
    }
}
