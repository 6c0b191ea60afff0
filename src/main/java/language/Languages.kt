package language

import android.content.Context
import java.util.Locale

/** Names of content languages, as shown to the user. */
object Languages {
    /**
     * The name of the language [code] ("fr", "pt_BR", "zh-CN") in the app's language; empty when
     * there is no code or it names no known language.
     */
    @JvmStatic
    fun displayName(context: Context?, code: String?): String {
        if (code.isNullOrBlank()) return ""
        val language = Locale.forLanguageTag(code.trim().replace('_', '-'))
        val name = language.getDisplayLanguage(locale.getLocaleFor(context))
        return if (name.isEmpty() || name.equals(language.language, ignoreCase = true)) "" else name
    }
}
