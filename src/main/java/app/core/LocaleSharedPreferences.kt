package app.core

import android.content.Context

/** The language the user picked in the app, as saved ("fr_FR"); "" when none was picked. */
class LocaleSharedPreferences(private val context: Context) {
    val persistedLocale: String
        get() = LocaleHelper(context, 2).getSavedLocale().orEmpty()
}
