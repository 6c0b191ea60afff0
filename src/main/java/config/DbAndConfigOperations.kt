package config

import android.content.Context
import android.graphics.Color
import base.AppContext

/**
 * Branding read from the stored app configuration.
 */
object DbAndConfigOperations {
    private const val DEFAULT_BRAND_COLOR = "#1A73E8"

    // The stored hex brand colour, or the default one when none is stored or it does not parse.
    @JvmStatic
    fun getBrandColor(): Int {
        val hex = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
            .getString("brandcolor", DEFAULT_BRAND_COLOR)
        return try {
            Color.parseColor(hex)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(DEFAULT_BRAND_COLOR)
        }
    }
}
