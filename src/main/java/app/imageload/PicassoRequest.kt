package app.imageload

import android.graphics.Bitmap
import android.widget.ImageView
import app.image2.ViewUtils
import app.util.AppUtils
import com.squareup.picasso.Transformation

/**
 * The mode decides how the URL is normalized; the other fields keep their defaults.
 */
class PicassoRequest(url: String?, target: ImageView, mode: Int) {
    @JvmField val target: ImageView
    @JvmField val url: String?
    @JvmField var allowed = true
    @JvmField var resourceId = 0
    @JvmField var transformation: Transformation? = null
    @JvmField var config: Bitmap.Config? = null
    @JvmField var priority = 0
    /** The load callbacks (the Java field the callers set); [tag] and [callback] name the same value. */
    @JvmField var listener: Any? = null
    /** Config, callbacks and cache preference under the names the zeus file tab sets them by; [getConfig], [tag] and [prefersCache] read both names. */
    @JvmField var bitmapConfig: Bitmap.Config? = null
    @JvmField var placeholderTransformation: Any? = null
    @JvmField var useCache = true
    var tag: Any?
        get() = listener ?: placeholderTransformation
        set(value) {
            listener = value
        }

    /**
     * The load callbacks (either variant's callback interface); they travel in [tag], where the
     * image request reads them.
     */
    var callback: Any?
        get() = tag
        set(value) {
            tag = value
        }

    var callbacks: Any?
        get() = callback
        set(value) {
            callback = value
        }

    init {
        when (mode) {
            1 -> {
                allowed = true
                priority = 0
                resourceId = 0
                tag = null
                transformation = null
                config = null
                // Mode 1 normalizes to a secure URL; mode 2 keeps the URL as given.
                this.url = AppUtils.normalizeSecureUrl(url)
                this.target = target
            }
            2 -> {
                allowed = true
                priority = 0
                resourceId = 0
                tag = null
                transformation = null
                config = null
                this.url = url
                this.target = target
            }
            else -> {
                allowed = true
                // toString on null yields the string "null", so url is never null in this mode.
                this.url = (if (url == null) null else ViewUtils.normalizeUrl(
                    url
                )).toString()
                this.target = target
            }
        }
    }

    /** False asks for a fresh load that skips the memory cache (a thumbnail that may have changed). */
    @JvmField var preferCache = true
    fun prefersCache(): Boolean = preferCache && useCache
    /** Accessor forms of the fields, for the Java callers that read and set them through methods. */
    fun getTarget(): ImageView = target
    fun getUrl(): String? = url
    fun getAllowed(): Boolean = allowed
    fun getResourceId(): Int = resourceId
    fun getTransformation(): Transformation? = transformation
    fun setTransformation(value: Transformation?) { transformation = value }
    fun getConfig(): Bitmap.Config? = config ?: bitmapConfig
    fun setConfig(value: Bitmap.Config?) { config = value }
    fun getPriority(): Int = priority
    fun setResourceId(value: Int) { resourceId = value }
}
