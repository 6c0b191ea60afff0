package locale

import android.content.Context

/** The language the user picked, as saved in the "locale_helper" preferences ("fr_FR" form). */
class LocaleSharedPreferences(private val context: Context) {

    val persistedLocale: String
        get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

    fun persist(localeKey: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, localeKey ?: "").apply()
    }

    companion object {
        const val PREFS = "locale_helper"
        const val KEY = "locale_key"
    }
}
