package zeussession

/** The second app variant's session token and server addresses. */
object ZeusSession {

    @JvmStatic fun getAccessToken(): String = app.net.AppPreferences.getAccessToken() ?: ""

    @JvmStatic fun getBaseUrl(): String = app.net.AppPreferences.getBaseUrl() ?: ""

    @JvmStatic fun getInstanceUrl(): String = app.net.AppPreferences.getInstanceUrl() ?: ""
}
