package app.theme

import app.net.AppPreferences

/** The organisation's brand colour, as the themed views read it. */
object BrandConfig {

    @JvmStatic
    fun brandColorInt(): Int = AppPreferences.getBrandColorInt()
}
