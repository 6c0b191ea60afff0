package device

import android.util.DisplayMetrics

/**
 * Screen-size buckets for tile rows, by smallest width in dp: 600-849 fits four tiles
 * (isLandscapeItems), 850-1199 five (isPortraitItems), 1200 and up six (isTab).
 */
private fun DisplayMetrics.smallestWidthDp(): Float = minOf(widthPixels, heightPixels) / density

fun isLandscapeItems(dm: DisplayMetrics): Boolean = dm.smallestWidthDp().let { it >= 600f && it < 850f }

fun isPortraitItems(dm: DisplayMetrics): Boolean = dm.smallestWidthDp().let { it >= 850f && it < 1200f }

fun isTab(dm: DisplayMetrics): Boolean = dm.smallestWidthDp() >= 1200f
