package app.image

import android.net.Uri
import app.imageload.PicassoImageGetter
import com.squareup.picasso.Picasso

/**
 * Load listener of an HTML image getter: a failed image is printed and the getter's text view is
 * redrawn, so the text shows without waiting on that image.
 */
class ImageGetterListener(private val getter: PicassoImageGetter) : Picasso.Listener {

    override fun onImageLoadFailed(picasso: Picasso, uri: Uri?, exception: Exception) {
        exception.printStackTrace()
        getter.textView?.let { it.text = it.text }
    }
}
