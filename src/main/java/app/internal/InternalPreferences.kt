package app.internal

import android.content.Context
import app.net.AppPreferences
import base.AppContext

/**
 * The second variant's session settings as the endpoint config reads them; every value comes from
 * that variant's preference store (memory first, then the cache).
 */
object InternalPreferences {

    @JvmStatic fun getInstance(): InternalPreferences = this

    @JvmStatic fun getBaseUrlInternalLink(): String = AppPreferences.getBaseUrlInternalLink() ?: ""

    @JvmStatic fun getBrandColor(): Int = AppPreferences.getBrandColorDefault()

    @JvmStatic fun getPlrUserActive(): String = AppPreferences.getUserActive() ?: ""

    @JvmStatic fun isMaintenanceModeEnabled(): Boolean = AppPreferences.isMaintenanceModeEnabled()

    @JvmStatic fun isSegmentationInProgress(): Boolean = AppPreferences.isSegmentationInProgress()

    @JvmStatic fun getPeopleIdValue(): String = AppPreferences.getPeopleIdValue() ?: ""

    /** The authorization code saved during login. */
    val code: String get() = AppPreferences.getBundleCode() ?: ""

    val segmentId: String get() = AppPreferences.getSegmentId() ?: ""

    val isSegmentEnabled: Boolean get() = AppPreferences.isSegmentEnabled()

    /** Records whether a base URL has been supplied for this session. */
    fun setBaseUrlAvailability(available: Boolean) {
        AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            .putBoolean("IsBaseUrlAvailable", available).apply()
    }
}
