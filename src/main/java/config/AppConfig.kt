package config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import base.AppContext
import common.BaseUtils

/**
 * The variant-2 configuration as the feed reply screen reads it from the stored settings:
 * branding, the signed-in user, the organisation's address, feed image size and session state.
 */
object AppConfig {
    private const val SECONDARY_COLOR = "#8E8E93"
    private const val SESSION_WINDOW_SECONDS = 15L

    private fun prefs(): SharedPreferences = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance(): AppConfig = this

    @JvmStatic
    fun brandColor(): Int = BaseUtils.getBrandColor()

    @JvmStatic
    fun secondaryColor(): Int = Color.parseColor(SECONDARY_COLOR)

    @JvmStatic
    fun isSocialCampaignEnabled(): Boolean = prefs().getBoolean("isEmployeeAdvocacyEnabled", false)

    @JvmStatic
    fun loggedInUserId(): String? = app.net.AppPreferences.getPeopleIdValue()

    @JvmStatic
    fun baseUrl(): String = app.net.AppPreferences.getBaseUrl() ?: ""

    // Base address for HTML loaded into web views, so relative links resolve on the organisation's site.
    @JvmStatic
    fun webBaseUrl(): String = baseUrl().let { if (it.endsWith("/")) it else "$it/" }

    // Feed images are laid out at the screen's width in pixels.
    @JvmStatic
    fun imageSize(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun hasRecentMentions(): Boolean = prefs().getBoolean("recentMentionsSelected", false)

    // The session stays valid while the app was away for no more than 15 seconds.
    @JvmStatic
    fun isSessionValid(): Boolean {
        val saved = prefs().getLong("currenttime", 0L)
        if (saved == 0L) return false
        return (System.currentTimeMillis() - saved) / 1000 <= SESSION_WINDOW_SECONDS
    }
}
