package installs

import android.content.Context
import base.AppContext

/** Whether the install event went to analytics, kept under "installEventSent" in the settings file so it is sent once. */
class InstallTracker private constructor() {

    fun markInstallEventSent() {
        AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("installEventSent", true)
            .apply()
    }

    companion object {
        private val instance = InstallTracker()

        @JvmStatic
        fun getInstance(): InstallTracker = instance
    }
}
