package tileanalytics

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import org.json.JSONObject
import java.util.Locale

/** Analytics names and events of taps on the home tiles. */
object TileAnalytics {

    /** A content type as analytics names it: lower case, words joined by '_' ("BlogPost" -> "blog_post"). */
    @JvmStatic
    fun contentTypeName(type: String): String =
        type.trim().replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").replace(Regex("[\\s-]+"), "_").lowercase(Locale.ENGLISH)

    /** The tile's type as analytics names it; "" when it has none. */
    @JvmStatic
    fun tileFeedType(tileType: String?): String = if (tileType.isNullOrBlank()) "" else contentTypeName(tileType)

    /** A tap on a tile item: [tabType] is "fix" for the fixed tiles and "dynamic" for custom ones. */
    @JvmStatic
    fun trackTileClick(contentId: String, tabType: String, contentType: String, feedType: String, siteId: String?) {
        val arguments = JSONObject()
        arguments.put("content_id", contentId)
        arguments.put("tile_category", tabType)
        arguments.put("content_type", contentType)
        arguments.put("tile_type", feedType)
        arguments.put("location", if (siteId.isNullOrEmpty()) "home" else "site")
        if (!siteId.isNullOrEmpty()) arguments.put("site_id", siteId)
        AnalyticsTracker.track(AnalyticsEvent.tilesSuccess, arguments)
    }
}
