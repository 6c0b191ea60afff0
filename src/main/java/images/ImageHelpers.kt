package images

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import imaging.PicassoProvider

/**
 * Loads a tile image over its placeholder: the placeholder frame with its drawable stays in view
 * until the image arrives, and stays instead of the image when there is no image or it fails.
 */
class ImageHelpers private constructor() {

    /**
     * Loads [url] into [imageView]. [placeholderFrame] holds [placeholderImage], which shows the
     * drawable [placeholderRes] while loading and when there is no image.
     */
    fun loadImage(
        url: String?,
        imageView: ImageView,
        placeholderFrame: View,
        placeholderImage: ImageView,
        placeholderRes: Int
    ) {
        placeholderImage.setImageResource(placeholderRes)
        placeholderFrame.visibility = View.VISIBLE
        placeholderImage.visibility = View.VISIBLE
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        PicassoProvider.getPicasso().load(url).into(imageView, object : Callback {
            override fun onSuccess() {
                placeholderFrame.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                imageView.visibility = View.GONE
                placeholderFrame.visibility = View.VISIBLE
            }
        })
    }

    companion object {
        /** The shared instance. */
        @JvmField
        val helper = ImageHelpers()
    }
}
