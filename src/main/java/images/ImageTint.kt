/*
 * Gives image views a single tint color through the AndroidX compat helper.
 */
package images

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints image views. */
object ImageTint {
    /**
     * ColorStateList.valueOf makes the one color apply in every view state, such as pressed or
     * disabled.
     */
    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) = ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}
