package imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.AppUtils
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * One image to load into [target]. Mode 1 rewrites the URL to the secure instance URL; any other
 * mode loads the URL as given. The placeholder may be a drawable or a drawable resource id, and
 * the callback may be a Picasso [Callback] or any of the app's loading callbacks (an object with
 * success() and error(Exception)).
 */
class ImageRequest(url: String?, @JvmField val target: ImageView, mode: Int) {

    @JvmField
    val url: String? = if (mode == 1) AppUtils.normalizeSecureUrl(url) else url

    /** A [Drawable] or a drawable resource id shown while loading. */
    @JvmField
    var placeholder: Any? = null

    /** Resource shown while loading when [placeholder] is not set, and when the load fails. */
    @JvmField
    var placeholderRes: Int = 0

    /** Told when the load succeeds or fails. */
    @JvmField
    var callback: Any? = null

    /** Shaping applied to the loaded image (e.g. the rounded shared-post thumbnail), or none. */
    @JvmField
    var options: com.squareup.picasso.Transformation? = null

    /** Starts the load with [picasso]. An empty URL fails at once and shows the placeholder. */
    @JvmOverloads
    fun load(picasso: Picasso = Picasso.get()) {
        if (url.isNullOrBlank()) {
            showPlaceholder()
            notifyResult(false, IllegalArgumentException("No image url"))
            return
        }
        val creator = picasso.load(url)
        when (val holder = placeholder) {
            is Drawable -> creator.placeholder(holder)
            is Int -> if (holder != 0) creator.placeholder(holder)
            else -> if (placeholderRes != 0) creator.placeholder(placeholderRes)
        }
        if (placeholderRes != 0) creator.error(placeholderRes)
        options?.let { creator.transform(it) }
        creator.into(target, object : Callback {
            override fun onSuccess() = notifyResult(true, null)
            override fun onError(e: Exception) = notifyResult(false, e)
        })
    }

    private fun showPlaceholder() {
        when (val holder = placeholder) {
            is Drawable -> target.setImageDrawable(holder)
            is Int -> if (holder != 0) target.setImageResource(holder)
            else -> if (placeholderRes != 0) target.setImageResource(placeholderRes)
        }
    }

    private fun notifyResult(success: Boolean, error: Exception?) {
        when (val cb = callback) {
            null -> Unit
            is Callback -> if (success) cb.onSuccess() else cb.onError(error ?: Exception("Image load failed"))
            is PicassoLoadingCallBacks -> if (success) cb.success() else cb.error(error)
            else -> {
                // The variants' own loading callbacks share the success()/error(Exception) shape.
                val method = if (success) {
                    cb.javaClass.methods.firstOrNull { it.name == "success" && it.parameterTypes.isEmpty() }
                } else {
                    cb.javaClass.methods.firstOrNull { it.name == "error" && it.parameterTypes.size == 1 }
                }
                if (method != null) {
                    if (success) method.invoke(cb) else method.invoke(cb, error)
                }
            }
        }
    }
}
