package app.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import org.json.JSONObject
import tileanalytics.TileAnalytics

/** Helpers of the show-all listings: analytics names and events of their taps, and the search field. */
object ListUtils {

    /** A content type as analytics names it ("BlogPost" -> "blog_post"). */
    @JvmStatic
    fun mapContentType(type: String): String = TileAnalytics.contentTypeName(type)

    /** The tile's type as analytics names it; "" when it has none. */
    @JvmStatic
    fun mapTileType(tileType: String?): String = TileAnalytics.tileFeedType(tileType)

    /** A tap on an item of a listing: [tileCategory] is "fix" for fixed tiles and "dynamic" for custom ones. */
    @JvmStatic
    fun logContentClick(contentId: String, tileCategory: String, contentType: String, tileType: String, screenName: String?) {
        val arguments = JSONObject()
        arguments.put("content_id", contentId)
        arguments.put("tile_category", tileCategory)
        arguments.put("content_type", contentType)
        arguments.put("tile_type", tileType)
        if (!screenName.isNullOrEmpty()) arguments.put("screen_name", screenName)
        AnalyticsTracker.track(AnalyticsEvent.tilesSuccess, arguments)
    }

    /** Gives [editText] the focus and its cursor, and opens the keyboard on it. */
    @JvmStatic
    fun focusEditText(editText: EditText) {
        editText.isCursorVisible = true
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
