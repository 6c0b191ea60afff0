package languages

import android.content.Context
import language.Languages

/** Names of content languages, as shown to the user. */
object LanguageUtils {
    /** The name of the language [code] in the app's language; empty for an unknown code. */
    @JvmStatic
    fun getLanguageName(context: Context?, code: String?): String = Languages.displayName(context, code)
}
