package tracking

import base.AppContext

/** Whether attachments may be native videos whose playback is tracked (the org's native video switch). */
class TrackingSettings private constructor() {

    fun isTrackingEnabled(): Boolean =
        AppContext.context.getSharedPreferences("NextPageTokenPopular", 0).getBoolean("isNativeVideoEnabled", false)

    companion object {
        private val instance = TrackingSettings()

        @JvmStatic
        fun getInstance(): TrackingSettings = instance
    }
}
