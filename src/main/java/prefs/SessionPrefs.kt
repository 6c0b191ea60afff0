package prefs

import android.content.Context
import base.AppContext
import app.core.state.AppPreferences

/** Session values of the search screens: the open tab, Q&A availability, the Confluence label. */
object SessionPrefs {

    @JvmStatic
    fun getInstance(): SessionPrefs = this

    /** Remembers which search tab is open, so the screen reopens on it. */
    @JvmStatic
    fun saveSelectedTab(position: Int) {
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            .putInt("selectedTab", position).apply()
    }

    @JvmStatic
    fun isQuestionsEnabled(): Boolean = AppPreferences.isQnAEnabled

    /** The organisation's own name for its Confluence knowledge base, if it set one. */
    @JvmStatic
    fun getConfluenceName(): String? = AppPreferences.confluenceCustomKbName
}
