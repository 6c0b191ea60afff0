package app.provider

import android.graphics.PorterDuff
import android.widget.ImageView

/** Shared view helper of the question and answer rows; [defaultValue] is the instance they use. */
class ViewUtilsProvider private constructor() {

    /** Tints the image of [imageView] with [color], keeping its shape. */
    fun setTintColor(imageView: ImageView, color: Int) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    companion object {
        @JvmField
        val defaultValue = ViewUtilsProvider()
    }
}
