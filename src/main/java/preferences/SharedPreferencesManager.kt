/*
 * Exposes stored settings as static getters for Java callers. It keeps no state of its own and
 * reads AppPreferences on each call. Nullable strings come back as "", so callers need no null
 * checks; only the timezone offset may be null. The app running status can be written in two ways,
 * and both store into the same AppPreferences field.
 */
package preferences

import app.core.state.AppPreferences

/**
 * The variant-1 settings read in getter form: each value comes from [AppPreferences], which keeps
 * them in the config store, the key-value table and the "NextPageTokenPopular" preferences.
 */
object SharedPreferencesManager {

    /**
     * Returns the object itself, so Java code written against an instance accessor still works.
     */
    @JvmStatic
    fun getInstance(): SharedPreferencesManager = this

    @JvmStatic
    fun getBrandColor(): Int = AppPreferences.brandColorInt

    /**
     * Gives the same value as getBrandColor.
     */
    @JvmStatic
    fun getBrandColorInt(): Int = AppPreferences.brandColorInt

    /**
     * Comes from a separate AppPreferences property, not from brandColorInt.
     */
    @JvmStatic
    fun getBrandColorArgb(): Int = AppPreferences.brandColorArgb

    /** The brand colour as "#RRGGBB" text. */
    @JvmStatic
    fun getBrandColorString(): String = String.format("#%06X", 0xFFFFFF and AppPreferences.brandColorInt)

    /** The status bar takes the brand colour. */
    @JvmStatic
    fun getStatusBarColor(): Int = AppPreferences.brandColorInt

    @JvmStatic
    fun getPeopleId(): String = AppPreferences.peopleId ?: ""

    @JvmStatic
    fun getAccessToken(): String = AppPreferences.accessToken ?: ""

    @JvmStatic
    fun getAlertCount(): Int = AppPreferences.alertCount

    @JvmStatic
    fun getBaseUrl(): String = AppPreferences.getBaseUrl() ?: ""

    @JvmStatic
    fun getInstanceUrl(): String = AppPreferences.instanceUrl ?: ""

    /**
     * Unlike the string getters, this passes a missing value through as null.
     */
    @JvmStatic
    fun getCurrentUserTimeZone(): Long? = AppPreferences.currentUserTimeZone

    @JvmStatic
    fun getUserTimezoneIso(): String = AppPreferences.userTimezoneIso ?: ""

    @JvmStatic
    fun getUserEmail(): String = AppPreferences.userEmail ?: ""

    @JvmStatic
    fun getDarkMode(): Int = AppPreferences.darkMode

    @JvmStatic
    fun getGarlanixOrgId(): String = AppPreferences.getGarlanixOrgId() ?: ""

    @JvmStatic
    fun getGarlanixSearchBaseUrl(): String = AppPreferences.globalSearchUrl ?: ""

    @JvmStatic
    fun getMobileContentJS(): String = AppPreferences.mobileContentJs ?: ""

    @JvmStatic
    fun isFeedEnabled(): Boolean = AppPreferences.isFeedOn

    @JvmStatic
    fun isQnaEnabled(): Boolean = AppPreferences.isQnAEnabled

    @JvmStatic
    fun isSAEnabled(): Boolean = AppPreferences.isSAEnabled()

    var appRunningStatus: Int
        get() = AppPreferences.appRunningStatus
        /**
         * Without this rename, the setter's JVM name would be setAppRunningStatus(int), which
         * clashes with the function of that name below.
         */
        @JvmName("storeAppRunningStatus")
        set(value) {
            AppPreferences.appRunningStatus = value
        }

    /**
     * Writes the same field as the property setter.
     */
    @JvmStatic
    fun setAppRunningStatus(status: Int) {
        AppPreferences.appRunningStatus = status
    }
}
