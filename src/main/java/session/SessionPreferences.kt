package session

import app.core.state.AppPreferences

/** The org login values of the site sign-in reply, kept in [AppPreferences]. */
class SessionPreferences private constructor() {

    fun markEmailActivityPlayed() = AppPreferences.markEmailActivityPlayed()
    fun setClientId(clientId: String?) = AppPreferences.setClientId(clientId)
    /** The org's OAuth address is the instance address the sign-in goes to. */
    fun setOrgSfOauthUrl(url: String?) = AppPreferences.setOrgSfInstanceUrl(url)
    fun setOrgId(orgId: String?) { AppPreferences.orgIdFromEmail = orgId }
    fun setOrgName(orgName: String?) = AppPreferences.setOrgName(orgName)
    fun setRestServicesBaseUrl(url: String?) = AppPreferences.setRestServicesBaseUrl(url)

    companion object {
        private val instance = SessionPreferences()

        @JvmStatic
        fun getInstance(): SessionPreferences = instance

        /** A user is signed in, so values may also be persisted. */
        @JvmStatic
        fun hasSession(): Boolean = AppPreferences.isUserLoggedIn
    }
}
