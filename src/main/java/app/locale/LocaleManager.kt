package app.locale

import android.content.Context
import java.util.Locale

/** The locale the user picked in the app (not the device's), for formatting dates and text. */
class LocaleManager {
    fun getLocale(context: Context): Locale = utils.AppUtils.getLocaleFor(context)

    companion object {
        fun getLocale(context: Context): Locale = utils.AppUtils.getLocaleFor(context)
        fun getLocaleFor(context: Context): Locale = utils.AppUtils.getLocaleFor(context)
    }
}

/** Same lookups for Java callers, plus turning a saved language tag ("fr_CA", "fr-CA") into a locale. */
object LocaleUtils {
    @JvmStatic fun getLocaleFor(context: Context): Locale = utils.AppUtils.getLocaleFor(context)
    @JvmStatic fun getLocale(context: Context): Locale = utils.AppUtils.getLocaleFor(context)
    @JvmStatic fun toLocale(language: String?): Locale {
        if (language.isNullOrEmpty()) return Locale.getDefault()
        val parts = language.replace("-r", "_").replace('-', '_').split('_')
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }
}
