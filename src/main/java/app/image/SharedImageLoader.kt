package app.image

import com.squareup.picasso.Picasso

/** The image loader the multi-view lists bind into their rows. */
object SharedImageLoader {
    val instance: Picasso get() = app.images.DateConverter.getInstance()
}

/** The image loader the external-file preview uses. */
object PicassoProvider {
    val picasso: Picasso get() = app.images.DateConverter.getInstance()
}
