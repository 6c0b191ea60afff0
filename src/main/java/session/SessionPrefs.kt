package session

import app.core.session.SessionUtils

/** The session's token and server address for requests made outside the API clients. */
object SessionPrefs {

    @JvmStatic
    fun getAccessToken(): String = SessionUtils.getAccessToken()

    @JvmStatic
    fun getBaseUrl(): String = SessionUtils.getBaseUrl()
}
