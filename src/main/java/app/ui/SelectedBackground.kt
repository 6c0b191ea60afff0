package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.net.AppPreferences
import app.util.UiHelper
import com.simpplr.cb.arcfield.R

/**
 * Background of a selected answer row: the light grey fill with a 2dp brand-colour border and
 * 5dp corners, as the awareness answer rows draw it.
 */
fun Context.selectedBackground(): Drawable {
    val shape = GradientDrawable()
    shape.gradientType = GradientDrawable.RECTANGLE
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(getColor(R.color.systemgrey6))
    shape.setStroke(UiHelper.dpToPx(2f), AppPreferences.getBrandColorInt())
    shape.cornerRadius = UiHelper.dpToPx(5f).toFloat()
    return shape
}
