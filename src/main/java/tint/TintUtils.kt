package tint

import android.graphics.PorterDuff
import android.widget.ImageView

/** Tints image views in one colour. */
object TintUtils {

    @JvmStatic
    fun setImageTint(view: ImageView, color: Int) = view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
