package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the saved app language to a context and tells which locale is in use. */
class LocaleManager {

    /** A context whose resources use the saved language, for attachBaseContext. */
    fun setLocale(base: Context): Context {
        val locale = getLocaleFor(base)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    fun getLocale(context: Context?): Locale = getLocaleFor(context)

    companion object {
        fun getLocale(context: Context?): Locale = getLocaleFor(context)

        fun getLocaleFor(context: Context?): Locale = locale.getLocaleFor(context)
    }
}
