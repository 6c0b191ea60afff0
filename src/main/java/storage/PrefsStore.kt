package storage

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/** The app's own settings file (activity times and other values kept across launches). */
object PrefsStore {

    val customPrefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
}
