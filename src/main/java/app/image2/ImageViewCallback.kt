package app.image2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Callback

// The mode decides whether the fallback drawable is shown as the image or as the background.
class ImageViewCallback(
    private val target: ImageView,
    private val placeholder: Drawable?,
    private val mode: Int
) : Callback {
    override fun onSuccess() {
        when (mode) {
            // Only these modes clear the background on success; modes 3, 6 and 14 keep their
            // background.
            4, 5, 13 -> target.background =
                null
            else -> {}
        }
    }

    /**
     * Modes not listed in either branch fall back to setting the placeholder as the image, so an
     * unknown mode never leaves the view empty.
     */
    override fun onError(e: Exception) {
        when (mode) {
            0, 1, 2, 7, 8, 9, 10, 11, 12, 15 -> target.setImageDrawable(
                placeholder
            )
            3, 4, 5, 6, 13, 14 -> target.background =
                placeholder
            else -> target.setImageDrawable(placeholder)
        }
    }
}
