package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Shows the icon of a custom award. */
object AwardIconLoader {

    /**
     * Loads the award icon at [iconUrl] into [imageView] with [picasso]; [placeholder] (the
     * generic recognition icon) shows while loading, when the award has no icon and when the
     * load fails.
     */
    @JvmStatic
    fun loadAwardIcon(imageView: ImageView, iconUrl: String?, picasso: Picasso, placeholder: Drawable?) {
        if (iconUrl.isNullOrBlank()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        val request = picasso.load(iconUrl)
        if (placeholder != null) request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }
}
