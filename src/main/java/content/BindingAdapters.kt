package content

import base.AppContext
import com.squareup.picasso.Picasso

/**
 * The Picasso instance the content bindings load their images with.
 */
object BindingAdapters {
    @JvmStatic
    val picasso: Picasso by lazy { Picasso.Builder(AppContext.instance).build() }
}
