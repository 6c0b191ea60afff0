package app.core.state

import app.config.AppConfigStore
import app.core.session.SessionUtils

/** Session values the media and profile screens read: branding, base URL, token and ids. */
object SharedPreferencesManager {

    @JvmStatic fun getInstance(): SharedPreferencesManager = this

    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()

    val baseUrl: String get() = AppConfigStore.baseurl

    val token: String get() = AppConfigStore.accessToken

    /** The session's access token, as [token]. */
    val accessToken: String get() = AppConfigStore.accessToken

    @JvmStatic fun getPeopleId(): String = AppConfigStore.peopleId

    @JvmStatic fun getCurrentPeopleId(): String = AppConfigStore.peopleId

    /** 1 while a full-screen viewer is in front, 2 once it has gone; push handling reads it back. */
    fun setAppRunningStatus(status: Int) = app.net.AppPreferences.setAppRunningStatus(status)
}
