package app.fonts

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/** Typefaces loaded from the app's assets once and shared, by asset file name ("Roboto-Bold.ttf"). */
class FontCache private constructor(private val context: Context) {

    private val fonts = ConcurrentHashMap<String, Typeface>()

    /** The typeface in assets/fonts (or assets) named [name]; the default typeface when neither has it. */
    fun getTypeface(name: String): Typeface = fonts.getOrPut(name) {
        try {
            Typeface.createFromAsset(context.assets, "fonts/$name")
        } catch (e: RuntimeException) {
            try {
                Typeface.createFromAsset(context.assets, name)
            } catch (e2: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }

    fun getFont(name: String): Typeface = getTypeface(name)

    companion object {
        @Volatile
        private var instance: FontCache? = null

        @JvmStatic
        fun getInstance(context: Context?): FontCache {
            val appContext = requireNotNull(context) { "FontCache needs a context" }.applicationContext ?: context
            return instance ?: synchronized(this) { instance ?: FontCache(appContext).also { instance = it } }
        }

        @JvmStatic
        fun get(context: Context?): FontCache = getInstance(context)
    }
}
