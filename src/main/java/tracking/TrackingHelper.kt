package tracking

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.app.Activity
import org.json.JSONObject
import screens.ScreenTracker

/** Screen, search and result-click analytics of the search screens. */
class TrackingHelper private constructor() {

    fun trackScreen(activity: Activity?, screenName: String, screenClass: String?) =
        ScreenTracker.getInstance().trackScreen(activity, screenName, screenClass)

    /** A search for [term]; [source] tells how it was started (typed, recent, popular). */
    fun trackSearch(term: String?, source: String) {
        val arguments = JSONObject()
        arguments.put("search_term", term ?: "")
        arguments.put("search_source", source)
        AnalyticsTracker.track(AnalyticsEvent.search, arguments)
    }

    /** A tap on a search result of [type] (e.g. "link") coming from [source]. */
    fun trackClick(type: String, source: String?) {
        val arguments = JSONObject()
        arguments.put("result_type", type)
        arguments.put("search_source", source ?: "")
        AnalyticsTracker.track(AnalyticsEvent.search, arguments)
    }

    companion object {
        private val instance = TrackingHelper()

        @JvmStatic
        fun getInstance(): TrackingHelper = instance
    }
}
