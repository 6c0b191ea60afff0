package app.util

import android.content.res.Resources

/** This many dp in px on this device's screen, rounded to the nearest px. */
fun Float.dpToPx(): Int = UiHelper.dpToPx(this)

/** This many dp in px on this device's screen, unrounded. */
fun Float.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
