package utils

import android.content.SharedPreferences

/** Remembers which one-time notices were shown or dismissed. */
object ShowHideInfoUtils {

    @JvmStatic
    fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()
}
