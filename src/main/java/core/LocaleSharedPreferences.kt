package core

import android.content.Context
import app.core.LocaleHelper

/**
 * The locale the user picked in the app (for example "en_US"), as the locale settings stored it;
 * empty when none was stored or there is no context.
 */
class LocaleSharedPreferences(private val context: Context?, private val id: Int) {
    val persistedLocale: String
        get() {
            val ctx = context ?: return ""
            return LocaleHelper(ctx, id).getSavedLocale() ?: ""
        }
}
