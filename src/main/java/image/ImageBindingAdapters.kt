package image

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Image loading of the feed item bindings. */
object ImageBindingAdapters {

    /** Loads [url] into [view] with [picasso]; without a url or a loader the view is cleared. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?) = bindingutils.BindingAdapters.loadImage(view, url, picasso)
}
