package common

import android.content.Context
import android.graphics.Color
import base.AppContext

/**
 * The stored brand colour and the signed-in person's id.
 */
object BaseUtils {
    private const val DEFAULT_BRAND_COLOR = "#1A73E8"

    private fun prefs() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBrandColor(): Int = try {
        Color.parseColor(prefs().getString("brandcolor", DEFAULT_BRAND_COLOR))
    } catch (e: IllegalArgumentException) {
        Color.parseColor(DEFAULT_BRAND_COLOR)
    }

    @JvmStatic
    fun getCurrentPeopleId(): String? = app.net.AppPreferences.getPeopleIdValue() // the id the second variant keeps for the session
}
