package storage

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/** The shared preferences files the feature and search switches are kept in. */
object Prefs {

    /** Feature switches of the org config (launchpad and the like), kept by SettingsStore. */
    val featurePrefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE)

    /** Search provider switches (enterprise search). */
    val searchPrefs: SharedPreferences
        get() = app.core.prefs.AppPrefs.userPrefs
}
