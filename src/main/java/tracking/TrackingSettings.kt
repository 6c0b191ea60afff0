package tracking

import base.AppContext

/** Whether attachments may be native videos whose playback is tracked (the org's native video switch). */
class TrackingSettings private constructor() {

    fun isTrackingEnabled(): Boolean = app.data2.SettingsStore.getPrefsInstance().isNativeVideoEnabled()

    companion object {
        private val instance = TrackingSettings()

        @JvmStatic
        fun getInstance(): TrackingSettings = instance
    }
}
