package prefs

import app.core.state.AppPreferences

/** The signed-in user's ids and the theme's primary colour, as stored in [AppPreferences]. */
object AppPreferenceStore {
    @JvmStatic
    fun getUserId(): String? = AppPreferences.sfUserId

    @JvmStatic
    fun getPeopleId(): String? = AppPreferences.peopleId

    /** The primary colour as "#RRGGBB" text. */
    @JvmStatic
    fun getPrimaryColor(): String {
        val color = AppPreferences.getThemePrimaryColor() ?: ""
        return if (color.startsWith("#")) color else "#$color"
    }
}
