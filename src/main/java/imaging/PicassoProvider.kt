package imaging

import com.squareup.picasso.Picasso

/** The app's shared Picasso instance for image loading. */
object PicassoProvider {
    @JvmStatic
    fun getPicasso(): Picasso = Picasso.get()
}
