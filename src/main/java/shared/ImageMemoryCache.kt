package shared

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache

/**
 * The in-memory bitmap cache of a screen's image loader: Picasso's usual seventh of the app's
 * memory class, divided by [share] (2 halves it; none given keeps it whole), and at least 1 MB.
 */
class ImageMemoryCache(context: Context, share: Int = 1) : Cache {

    private val cache: LruCache

    init {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryMb = am.memoryClass
        val bytes = (memoryMb.toLong() * 1024L * 1024L / (7L * share.coerceAtLeast(1))).toInt()
        cache = LruCache(bytes.coerceAtLeast(1024 * 1024))
    }

    override fun get(key: String): Bitmap? = cache.get(key)

    override fun set(key: String, bitmap: Bitmap) = cache.set(key, bitmap)

    override fun size(): Int = cache.size()

    override fun maxSize(): Int = cache.maxSize()

    override fun clear() = cache.clear()

    override fun clearKeyUri(keyPrefix: String) = cache.clearKeyUri(keyPrefix)
}
