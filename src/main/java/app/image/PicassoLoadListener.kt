package app.image

import android.content.Context
import android.widget.ImageView
import app.image3.DrawableUtils
import app.util.UiHelper
import com.squareup.picasso.Callback

/**
 * A Picasso [Callback] that hides [imageView] and [placeholderView] on success
 * and hands a failed load to the fallback loader chosen by [mode].
 * */
class PicassoLoadListener(
        private val imageView: ImageView,
        private val placeholderView: ImageView,
        private val errorView: ImageView,
        /**The URL of the Image*/
        private val imageUrl: String,
        private val showPlaceholder: Boolean,
        private val showError: Boolean,
        private val fallbackView: ImageView,
        private val context: Context,
        private val mode: Int
) : Callback {

    /**
     * Passes a failed download of [imageUrl] on to the fallback loader
     * */
    override fun onError(e: Exception) {
        // Mode 0 uses DrawableHelper.factory; every other value, negative ones included, uses
        // DrawableUtils.gradientFactory. Both get the same arguments in the same order.
        when (mode) {
            0 -> {
                DrawableHelper.factory.loadImageWithFallback(
                        errorView, imageUrl, imageView, showPlaceholder,
                        showError, placeholderView, fallbackView, context
                )
            }
            else -> {
                DrawableUtils.gradientFactory.loadImageWithFallback(
                        errorView, imageUrl, imageView, showPlaceholder,
                        showError, placeholderView, fallbackView, context
                )
            }
        }
    }

    /**
     * Hides [imageView] and [placeholderView] once the image from [imageUrl] is loaded
     * */
    override fun onSuccess() {
        // Both branches hide the same two views, so mode has no effect on success.
        when (mode) {
            0 -> {
                UiHelper.hideView(imageView)
                UiHelper.hideView(placeholderView)
            }
            else -> {
                UiHelper.hideView(imageView)
                UiHelper.hideView(placeholderView)
            }
        }
    }
}
