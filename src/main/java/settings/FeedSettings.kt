package settings

import io.AnalyticsTracker

/** The feed's org settings: which media a post may carry. */
class FeedSettings private constructor() {

    /** "none", "images" or "all", as the org allows file uploads. */
    fun getMediaPermission(): String = AnalyticsTracker.getFileUploadAllowed() ?: ""

    companion object {
        private val instance = FeedSettings()

        @JvmStatic
        fun getInstance(): FeedSettings = instance
    }
}
