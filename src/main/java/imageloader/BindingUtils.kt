package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import imaging.PicassoProvider

/** Binding adapters of generated bindings that load an image over a tinted placeholder. */
object BindingUtils {

    /**
     * Loads [url] into [view] with [picasso] (the shared instance when null). [placeholder],
     * tinted with [placeholderTint], is shown while loading, when there is no URL and when the
     * load fails.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?, placeholderTint: Int, placeholder: Drawable?) {
        val tinted = placeholder?.mutate()?.also { it.setTint(placeholderTint) }
        if (url.isNullOrBlank()) {
            view.setImageDrawable(tinted)
            return
        }
        val request = (picasso ?: PicassoProvider.getPicasso()).load(url)
        if (tinted != null) request.placeholder(tinted).error(tinted)
        request.into(view)
    }
}
