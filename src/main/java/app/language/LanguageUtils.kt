package app.language

import android.content.Context
import app.locale.LocaleManager
import java.util.Locale

/** Names of content languages ("fr", "fr_CA", "pt-BR"), written in the language the user picked. */
object LanguageUtils {

    private fun localeOf(code: String): Locale = Locale.forLanguageTag(code.trim().replace('_', '-'))

    /** The language alone, e.g. "French"; "" for an empty code. */
    @JvmStatic
    fun getLanguageName(context: Context, code: String?): String {
        if (code.isNullOrBlank()) return ""
        val name = localeOf(code).getDisplayLanguage(LocaleManager.getLocale(context))
        return name.replaceFirstChar { it.titlecase(LocaleManager.getLocale(context)) }
    }

    /** The language with its region when the code has one, e.g. "French (Canada)". */
    @JvmStatic
    fun getLanguageDisplayName(context: Context, code: String?): String {
        if (code.isNullOrBlank()) return ""
        val name = localeOf(code).getDisplayName(LocaleManager.getLocale(context))
        return name.replaceFirstChar { it.titlecase(LocaleManager.getLocale(context)) }
    }
}
