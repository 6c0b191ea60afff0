package locale

import android.content.Context
import java.util.Locale

/** Saves the organisation's language and reads back the app's locale. */
object LocaleUtils {

    /**
     * Keeps the language key ("en_US" form) that the app's locale is built from; a change of a saved
     * language is told to the locale observer, which opens the language screen (utils.AppUtils.saveLocale).
     */
    @JvmStatic
    fun saveLocale(context: Context, languageLocaleKey: String?) = utils.AppUtils.saveLocale(context, languageLocaleKey)

    @JvmStatic
    fun getLocaleFor(context: Context?): Locale = locale.getLocaleFor(context)

    /** The locale of a language code ("en" or "en_US" form); the default locale when none is given. */
    @JvmStatic
    fun getLocale(language: String?): Locale =
        if (language.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(language.replace('_', '-'))

    /** Saves the language key and makes it the default locale, so screens opened next use it. */
    @JvmStatic
    fun applyLocale(context: Context, languageLocaleKey: String?) {
        if (languageLocaleKey.isNullOrEmpty()) return
        saveLocale(context, languageLocaleKey)
        Locale.setDefault(getLocaleFor(context))
    }
}
