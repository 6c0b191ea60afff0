package fonts

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads the app's font files from assets/fonts once each and hands out the cached typefaces; without
 * a context (or the asset) the system font of the same weight and slant is used.
 */
class FontCache private constructor(context: Context?) {

    private val appContext: Context? = context?.applicationContext ?: context
    private val cache = ConcurrentHashMap<String, Typeface>()

    fun getTypeface(fontName: String): Typeface = cache.getOrPut(fontName) { load(fontName) }

    fun getFont(fontName: String): Typeface = getTypeface(fontName)

    private fun load(fontName: String): Typeface = try {
        val assets = appContext?.assets ?: throw IllegalStateException("no context for font assets")
        Typeface.createFromAsset(assets, "fonts/$fontName")
    } catch (e: RuntimeException) {
        // Without the asset, the system family of the same weight and slant stands in.
        val name = fontName.lowercase()
        val family = when {
            name.contains("medium") -> "sans-serif-medium"
            name.contains("light") -> "sans-serif-light"
            else -> "sans-serif"
        }
        val style = when {
            name.contains("bold") && name.contains("italic") -> Typeface.BOLD_ITALIC
            name.contains("bold") -> Typeface.BOLD
            name.contains("italic") -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Typeface.create(family, style)
    }

    companion object {
        @Volatile
        private var instance: FontCache? = null

        @JvmStatic
        fun getInstance(context: Context?): FontCache {
            instance?.let { if (it.appContext != null || context == null) return it }
            return synchronized(this) {
                val current = instance
                if (current != null && (current.appContext != null || context == null)) current
                else FontCache(context).also { instance = it }
            }
        }

        @JvmStatic
        fun get(context: Context?): FontCache = getInstance(context)
    }
}
