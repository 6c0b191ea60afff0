package image

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import util.AppUtils

/** Loads pictures into image views. */
object ImageViewUtils {
    /** A person's picture over the grey profile placeholder. */
    @JvmStatic
    fun loadProfileCircle(imageUrl: String?, imageView: ImageView, picasso: Picasso, context: Context) =
        AppUtils.loadProfileImage(imageUrl, context, imageView, picasso)
}
