package session

import app.config.AppConfigStore
import app.core.state.AppPreferences

/** The signed-in user's token and roles for the site and file screens. */
object Session {

    /** The OAuth access token of the session; setting it replaces the one requests send. */
    @JvmStatic
    var accessToken: String
        get() = AppConfigStore.accessToken
        set(value) {
            AppConfigStore.accessToken = value
        }

    @JvmStatic fun getInstance(): Session = this

    @JvmStatic fun isAppManager(): Boolean = AppPreferences.isAppManager

    /** System administrators manage every site. */
    @JvmStatic fun canManageSites(): Boolean = AppPreferences.isSystemAdmin
}
