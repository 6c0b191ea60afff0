package search

import android.content.SharedPreferences
import app.core.prefs.AppPrefs

/** Where the enterprise search switch is kept. */
object SearchPreferences {

    @JvmField
    val preferences: SharedPreferences = AppPrefs.userPrefs

    @JvmStatic
    fun setEnterpriseSearchEnabled(enabled: Boolean?) = AppPrefs.setEnterpriseSearch(enabled == true)
}
