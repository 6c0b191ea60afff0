package locale

import android.content.Context
import java.util.Locale

/** The saved app language as a Locale ("fr_FR" gives fr-FR); the device default when none is saved. */
fun getLocaleFor(context: Context?): Locale {
    val saved = context?.let { LocaleSharedPreferences(it).persistedLocale }
    if (saved.isNullOrEmpty()) return Locale.getDefault()
    val parts = saved.split('_', '-')
    return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
}
