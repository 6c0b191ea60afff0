package session

import app.core.state.AppPreferences

/** The signed-in user's token and roles for the site and file screens. */
object Session {

    /** The OAuth access token last issued to this session (kept in memory only). */
    @JvmField
    var accessToken: String? = null

    @JvmStatic fun getInstance(): Session = this

    @JvmStatic fun isAppManager(): Boolean = AppPreferences.isAppManager

    /** System administrators manage every site. */
    @JvmStatic fun canManageSites(): Boolean = AppPreferences.isSystemAdmin
}
