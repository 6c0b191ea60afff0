package units

import android.content.res.Resources

/** Converts density-independent sizes to pixels on this device. */
class DimensionConverter {

    companion object {
        @JvmStatic
        fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    }
}
