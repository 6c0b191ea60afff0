package app.core

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.util.LruCache
import com.squareup.picasso.Cache
import io.reactivex.subjects.PublishSubject

/**
 * Memory cache for the Picasso loaders the adapters build (kind 2: sized from the app's memory
 * class), and, through [getInstance], the shared subject that image and detail events go through.
 */
class BitmapCache private constructor(maxBytes: Int) : Cache {

    constructor(context: Context, kind: Int) : this(sizeFor(context, kind))

    /** Subscribers receive only events posted after they subscribe. */
    val subject: PublishSubject<*> = PublishSubject.create<Any>()

    val events: PublishSubject<Any>
        @Suppress("UNCHECKED_CAST") get() = subject as PublishSubject<Any>

    private val cache = object : LruCache<String, Bitmap>(maxBytes.coerceAtLeast(1)) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.allocationByteCount
    }

    override fun get(key: String): Bitmap? = cache.get(key)

    override fun set(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    override fun size(): Int = cache.size()

    override fun maxSize(): Int = cache.maxSize()

    override fun clear() = cache.evictAll()

    /** Removes every entry whose key starts with [uri] followed by the key separator. */
    override fun clearKeyUri(uri: String) {
        for (key in cache.snapshot().keys) {
            if (key.startsWith(uri) && key.length > uri.length && key[uri.length] == KEY_SEPARATOR) {
                cache.remove(key)
            }
        }
    }

    companion object {
        private const val KEY_SEPARATOR = '\n'
        private const val KIND_BITMAPS = 2

        @Volatile
        private var shared: BitmapCache? = null

        @JvmStatic
        fun getInstance(): BitmapCache =
            shared ?: synchronized(this) { shared ?: BitmapCache(1).also { shared = it } }

        /** About 15% of the memory class (the large heap's when the app asks for it). */
        private fun sizeFor(context: Context, kind: Int): Int {
            require(kind == KIND_BITMAPS) { "BitmapCache kind $kind is not a bitmap cache" }
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
            val memoryClass = if (largeHeap) am.largeMemoryClass else am.memoryClass
            return (1024L * 1024L * memoryClass / 7).toInt()
        }
    }
}
