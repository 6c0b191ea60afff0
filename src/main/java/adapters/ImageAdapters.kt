package adapters

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Binding adapters for image views. */
object ImageAdapters {

    /** Tints [imageView]'s icon with [color] (an ARGB colour such as the brand colour). */
    @JvmStatic
    fun setImage(imageView: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }
}
