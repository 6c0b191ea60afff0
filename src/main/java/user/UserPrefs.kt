/*
 * Keeps the signed-in user's profile and org-config values, one call per value. Most setters
 * forward to AppPreferences under that class's own name for the value. A few flags are written
 * straight into the private file that prefs opens.
 */
package user

import android.content.Context
import android.content.SharedPreferences
import app.net.AppPreferences
import base.AppContext

/**
 * The signed-in user's profile and org-config values as the config reply stores them: the ones
 * [AppPreferences] keeps go there, the rest into the user's settings file.
 */
object UserPrefs {

    /**
     * Looked up again on every access from AppContext.context, so AppContext must hold a context
     * before any read or write here; no instance is cached.
     */
    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    /**
     * Each call opens its own editor and commits with apply(), which updates memory at once and
     * writes to disk in the background; two calls are two separate commits.
     */
    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Returns the object itself, so Java code written against an instance gets the same shared
     * state.
     */
    @JvmStatic fun getInstance(): UserPrefs = this

    // ---- profile ----

    @JvmStatic fun getUserId(): String = app.core.session.SessionUtils.getUserId()
    /**
     * The uid is stored as the people id; getUserId reads the id from SessionUtils, not back from
     * this value.
     */
    @JvmStatic fun setUid(uid: String?) = AppPreferences.setPeopleId(uid)
    @JvmStatic fun setUserName(userName: String?) = app.net.AppPreferences.setUserName(userName)
    @JvmStatic fun setTimezoneIso(timezone: String?) = AppPreferences.setUserTimezoneIso(timezone)
    @JvmStatic fun setTimezoneName(timezoneName: String?) = AppPreferences.setUserTimezoneName(timezoneName)
    @JvmStatic fun setTimezoneOffset(offset: Long) = AppPreferences.setCurrentUserTimeZone(offset)
    @JvmStatic fun setAppManager(appManager: Boolean) = AppPreferences.setAppManager(appManager)
    @JvmStatic fun setProfileImageUrl(url: String?) = AppPreferences.putSmallPhotoUrl(url)
    @JvmStatic fun setLinkedInConnected(connected: Boolean) = AppPreferences.setHasConnectedLinkedinAccount(connected)
    @JvmStatic fun setTwitterConnected(connected: Boolean) = AppPreferences.setHasConnectedTwitterAccount(connected)
    @JvmStatic fun setDepartment(department: String?) = AppPreferences.setMyDepartment(department)
    /**
     * Stored as text, not as a boolean: true gives "true", false gives "false", and null passes
     * null to putString, which removes the key.
     */
    @JvmStatic fun setExpertiseControlledByManager(controlled: Boolean?) =
        putString("expertiseControlledByManager", controlled?.toString())

    // ---- org config ----

    @JvmStatic fun setConfigStale(stale: Boolean) = putBoolean("configStale", stale)
    @JvmStatic fun setPackageVersion(packageVersion: String?) = AppPreferences.setPackageVersion(packageVersion)
    @JvmStatic fun setAlertBackgroundColor(color: String?) = AppPreferences.setAlertBackgroundColor(color)
    @JvmStatic fun setAlertTextColor(color: String?) = AppPreferences.setAlertTextColor(color)
    @JvmStatic fun setHeaderBackgroundColor(color: String?) = AppPreferences.setHeaderBackgroundColor(color)
    @JvmStatic fun setHeaderPreset(preset: String?) = AppPreferences.setHeaderPreset(preset)
    @JvmStatic fun setPrimaryColor(color: String?) = AppPreferences.setPrimaryColor(color)
    @JvmStatic fun setFacebookAppId(appId: String?) = AppPreferences.setFacebookAppId(appId)
    @JvmStatic fun setFeedMode(feedMode: String?) = AppPreferences.setFeedMode(feedMode)
    @JvmStatic fun setFeedPlaceholder(placeholder: String?) = AppPreferences.setFeedPlaceholder(placeholder)
    @JvmStatic fun setNotificationCount(count: Int) = AppPreferences.setNotificationCount(count)
    @JvmStatic fun setMaintenanceModeEnabled(enabled: Boolean) = AppPreferences.setMaintenanceModeEnabled(enabled)
    @JvmStatic fun setSegmentationInProgress(inProgress: Boolean) = AppPreferences.setSegmentationInProgress(inProgress)
    @JvmStatic fun setSegmentsEnabled(enabled: Boolean) = AppPreferences.setSegmentEnabled(enabled)
    @JvmStatic fun setSegmentId(segmentId: String?) = AppPreferences.setSegmentId(segmentId)
    @JvmStatic fun setSegmentAttributeValue(value: String?) = AppPreferences.setSegmentAttributeValue(value)
    @JvmStatic fun setSegmentColumnName(name: String?) = AppPreferences.setSegmentColumnName(name)
    @JvmStatic fun setAdditionalSecurityEnabled(enabled: Boolean) = AppPreferences.setMobileAppAdditionalSecurityEnabled(enabled)
    /**
     * The size is kept under the listing count name in AppPreferences.
     */
    @JvmStatic fun setListingLoadSize(size: Int) = AppPreferences.setListingCount(size)

    /** The brand colour of the config reply, saved (and its assets refreshed) through AppPreferences. */
    fun setThemeColor(color: String?) = app.core.state.AppPreferences().setBrandColor(color)

    /**
     * True only for a non-empty string under that key in SecureStore; an empty value counts as not
     * saved.
     */
    @JvmStatic fun isBrandColorSaved(): Boolean = store.SecureStore.getString("BrandColor_Internal").isNotEmpty()

    @JvmStatic fun isFeedEnabled(): Boolean = AppPreferences.isFeedOn()
    @JvmStatic fun setFeedEnabled(enabled: Boolean) = AppPreferences.setFeedOn(enabled)

    /**
     * Read through AppPreferences, while the setter below writes its own key into this object's
     * file.
     */
    @JvmStatic fun isHomeCarouselEnabled(): Boolean = AppPreferences.isHomeCarousalOn()
    @JvmStatic fun setHomeCarouselEnabled(enabled: Boolean) = putBoolean("getisHomeCarousalOn", enabled)

    @JvmStatic fun isSiteCarouselEnabled(): Boolean = AppPreferences.isSiteCarousalOn()
    /**
     * As with the home carousel, this flag is written here and read through AppPreferences.
     */
    @JvmStatic fun setSiteCarouselEnabled(enabled: Boolean) = putBoolean("getisSiteCarousalOn", enabled)

    /** Which networks posts can be shared to; sharing is on when any of them is. */
    @JvmStatic fun setSocialCampaigns(facebook: Boolean, linkedIn: Boolean, twitter: Boolean) {
        // One editor holds all three puts and a single apply(), so the three flags are committed
        // together.
        prefs.edit().putBoolean("facebookEnabled", facebook).putBoolean("linkedinEnabled", linkedIn)
            .putBoolean("twitterEnabled", twitter).apply()
    }

    /**
     * Each missing key reads as false, so this is false before any setSocialCampaigns call; with
     * (false, true, false) it is true.
     */
    @JvmStatic fun isSocialCampaignsEnabled(): Boolean =
        prefs.getBoolean("facebookEnabled", false) || prefs.getBoolean("linkedinEnabled", false) ||
            prefs.getBoolean("twitterEnabled", false)
}
