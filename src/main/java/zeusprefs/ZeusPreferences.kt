/*
 * Serves the second app variant's session values. code reads the access code from EndpointConfig.
 * The other values and flags are passed on from app.net.AppPreferences, and only segmentId changes
 * its result.
 */
package zeusprefs

import app.settings.EndpointConfig

/** The second app variant's session values, read from its preferences (app.net.AppPreferences). */
object ZeusPreferences {

    /**
     * Returns the object itself, so instance-style callers and static callers read the same
     * values.
     */
    @JvmStatic fun getInstance(): ZeusPreferences = this

    /** The access code of the signed-in org. */
    val code: String get() = EndpointConfig.getAccessCode()

    /**
     * A missing segment id comes back as an empty string, so callers never see null here.
     */
    val segmentId: String get() = app.net.AppPreferences.getSegmentId() ?: ""

    fun isSegmentEnabled(): Boolean = app.net.AppPreferences.isSegmentEnabled()

    @JvmStatic fun getAppRunningStatusValue(): Int = app.net.AppPreferences.getAppRunningStatusValue()
    @JvmStatic fun getFcmToken(): String? = app.net.AppPreferences.getFcmToken()
    @JvmStatic fun getPeopleIdValue(): String? = app.net.AppPreferences.getPeopleIdValue()
    @JvmStatic fun isMaintenanceModeEnabled(): Boolean = app.net.AppPreferences.isMaintenanceModeEnabled()
    @JvmStatic fun isPinEnabled(): Boolean = app.net.AppPreferences.isPinEnabled()
    @JvmStatic fun isSegmentationInProgress(): Boolean = app.net.AppPreferences.isSegmentationInProgress()
    @JvmStatic fun isUserLoggedIn(): Boolean = app.net.AppPreferences.isUserLoggedIn()
    @JvmStatic fun setNotificationCount(count: Int) = app.net.AppPreferences.setNotificationCount(count)
    @JvmStatic fun isSystemAdmin(): Boolean = app.net.AppPreferences.isSystemAdmin()
    @JvmStatic fun isAppManager(): Boolean = app.net.AppPreferences.isAppManager()

    /** The signed-in user's small profile photo. */
    val smallPhotoUrl: String? get() = app.net.AppPreferences.getSmallPhotoUrl()
}
