package prefs

import app.core.state.AppPreferences

/** The organisation's brand colour. */
object BrandPreferences {
    @JvmStatic
    fun getBrandColor(): Int = AppPreferences.brandColorInt
}
