package network

import com.squareup.picasso.Picasso
import imaging.PicassoProvider

/** The image client the award icons are loaded with: the app's shared Picasso. */
object ImageClientProvider {
    @JvmStatic
    fun get(): Picasso = PicassoProvider.getPicasso()
}
