package app.images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Image binding for list rows: [url] is loaded with [picasso]; until it arrives, and when there is
 * none or it fails, [placeholder] shows on a [placeholderColor] background.
 */
object ImageBindingAdapters {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?, placeholderColor: Int, placeholder: Drawable?) {
        view.setBackgroundColor(placeholderColor)
        if (url.isNullOrBlank() || picasso == null) {
            view.setImageDrawable(placeholder)
            return
        }
        val request = picasso.load(url)
        if (placeholder != null) request.placeholder(placeholder).error(placeholder)
        request.into(view)
    }
}

object ImageBindingAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?, placeholderColor: Int, placeholder: Drawable?) =
        ImageBindingAdapters.loadImage(view, url, picasso, placeholderColor, placeholder)

    @JvmStatic
    fun loadProfileImage(view: ImageView, url: String?, picasso: Picasso?, placeholderColor: Int, placeholder: Drawable?) =
        ImageBindingAdapters.loadImage(view, url, picasso, placeholderColor, placeholder)
}
