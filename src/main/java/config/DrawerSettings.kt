package config

import android.content.Context
import base.AppContext

/**
 * The navigation drawer's module switches as the last settings sync stored them.
 */
object DrawerSettings {
    private fun prefs() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    @JvmStatic
    fun isEventOn(): Boolean = prefs().getBoolean("isEventOn", true)

    @JvmStatic
    fun isFeedOn(): Boolean = prefs().getBoolean("isFeedOn", true)

    @JvmStatic
    fun isEmployeeAdvocacyEnabled(): Boolean = prefs().getBoolean("isEmployeeAdvocacyEnabled", false)
}
