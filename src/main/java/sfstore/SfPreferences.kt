/*
 * Exposes the org login settings as properties that hold nothing themselves: each get and set
 * passes straight to a preference store. Most go to app.core.state.AppPreferences, but
 * baseUrlInternalLink uses app.net.AppPreferences instead.
 */
package sfstore

import app.core.state.AppPreferences

/** The first app variant's org login settings, read and written through [AppPreferences]. */
object SfPreferences {

    @JvmStatic fun getInstance(): SfPreferences = this

    val isUserLoggedIn: Boolean get() = AppPreferences.isUserLoggedIn

    var orgSfInstanceUrl: String?
        get() = AppPreferences.orgSfInstanceUrl
        set(value) = AppPreferences.setOrgSfInstanceUrl(value)

    var clientId: String?
        get() = AppPreferences.clientId
        set(value) = AppPreferences.setClientId(value)

    /**
     * The setter assigns a property of AppPreferences instead of calling a setter method.
     */
    var orgIdFromEmail: String?
        get() = AppPreferences.orgIdFromEmail
        set(value) { AppPreferences.orgIdFromEmail = value }

    var orgName: String?
        get() = AppPreferences.orgName
        set(value) = AppPreferences.setOrgName(value)

    /**
     * The getter reads through SessionUtils, not the AppPreferences value that the setter writes.
     */
    var restServicesBaseUrl: String?
        get() = app.core.session.SessionUtils.getRestServicesBaseUrl()
        set(value) = AppPreferences.setRestServicesBaseUrl(value)

    var baseUrl: String?
        get() = AppPreferences.getBaseUrl()
        set(value) = AppPreferences.setBaseUrl(value)

    var baseUrlInternalLink: String?
        get() = app.net.AppPreferences.getBaseUrlInternalLink()
        set(value) = app.net.AppPreferences.setBaseUrlInternalLink(value)

    fun markEmailActivityPlayed() = AppPreferences.markEmailActivityPlayed()
}
