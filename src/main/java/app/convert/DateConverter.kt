package app.convert

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.image2.ViewUtils

/** Styles of the follow button in people lists. */
object DateConverter {

    private fun background(fill: Int, stroke: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = ViewUtils.dpToPx(4f).toFloat()
        setColor(fill)
        setStroke(ViewUtils.toPixels(1), stroke)
    }

    /** Already following: filled with the brand colour, white text. */
    @JvmStatic
    fun applyFollowingStyle(button: TextView, brandColor: Int) {
        button.background = background(brandColor, brandColor)
        button.setTextColor(ColorStateList.valueOf(Color.WHITE))
    }

    /** Not following yet: outlined in the brand colour, brand-coloured text. */
    @JvmStatic
    fun applyFollowStyle(button: TextView, brandColor: Int) {
        button.background = background(Color.TRANSPARENT, brandColor)
        button.setTextColor(ColorStateList.valueOf(brandColor))
    }
}
