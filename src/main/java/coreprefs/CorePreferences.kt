package coreprefs

import app.net.AppPreferences

/**
 * The variant-1 preferences as the alert sync writes them.
 */
class CorePreferences private constructor() {
    companion object {
        private val instance = CorePreferences()

        @JvmStatic
        fun getInstance(): CorePreferences = instance

        @JvmStatic
        fun setAlertCount(count: Int) {
            AppPreferences.setAlertCount(count)
        }
    }
}
