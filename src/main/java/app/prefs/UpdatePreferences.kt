package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.media.UpdateType
import base.AppContext

/**
 * The app-update state kept across launches: the latest build the server announced
 * ("latestBuildVersion") and the pending update action (an [UpdateType] value).
 */
class UpdatePreferences private constructor(@JvmField val prefs: SharedPreferences) {

    fun getUpdateAction(): Int = prefs.getInt("appUpdateCode", UpdateType.DoNothing.value)

    fun setUpdateAction(action: Int) {
        prefs.edit().putInt("appUpdateCode", action).apply()
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            UpdatePreferences(AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): UpdatePreferences = instance
    }
}
