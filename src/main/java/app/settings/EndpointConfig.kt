/*
 * Reads session and endpoint settings from a store chosen by App.mode: mode 1 reads
 * AppPreferences, mode 2 reads InternalPreferences, and any other mode yields an empty string, 0
 * or false. The mode is read on every call, so a change of mode applies to the next call. The
 * prefs field and isUserLoggedIn use the file the token collector writes into.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import base.AppContext
import app.core.state.AppPreferences
import app.internal.InternalPreferences
import com.oblalin.aurora.application.App

object EndpointConfig {
    /**
     * Opened when the object is first used, so AppContext.context must be available by then.
     */
    @JvmField
    val prefs: SharedPreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    fun getBaseUrl(): String {
        // In mode 1, a missing base URL becomes an empty string.
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.getBaseUrl() ?: ""
            (mode == 2) -> InternalPreferences.getBaseUrlInternalLink()
            else -> ""
        }
    }

    /**
     * Returns the brand colour from the mode's store, or 0 when the mode is neither 1 nor 2.
     */
    fun getEnvironmentType(): Int {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.getBrandColorInt()
            (mode == 2) -> InternalPreferences.getBrandColor()
            else -> 0
        }
    }

    fun getAccessCode(): String {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.getBundleCode() ?: ""
            (mode == 2) -> InternalPreferences.getInstance().code
            else -> ""
        }
    }

    fun getSegmentId(): String {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.segmentId ?: ""
            (mode == 2) -> InternalPreferences.getInstance().segmentId
            else -> ""
        }
    }

    fun getPlrUserActive(): String {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.userActive ?: ""
            (mode == 2) -> InternalPreferences.getPlrUserActive()
            else -> ""
        }
    }

    /** The org instance the session belongs to: its instance URL in mode 1, its link base URL in mode 2. */
    val selectedInstance: String
        get() {
            val mode = App.mode
            return when {
                (mode == 1) -> AppPreferences.instanceUrl ?: ""
                (mode == 2) -> InternalPreferences.getBaseUrlInternalLink()
                else -> ""
            }
        }

    /** The tenant domains stored for a segmented org (comma separated under "tenantsDomainList"); empty when none were stored. */
    val tenantsDomainList: List<String>
        get() = prefs.getString("tenantsDomainList", null)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Reads the "setUserLoggedIn" flag from the file on each call, not through prefs. It does not
     * depend on App.mode and is false until the flag is written.
     */
    fun isUserLoggedIn(): Boolean =
        AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("setUserLoggedIn", false)

    /**
     * Returns the store's maintenance-mode flag.
     */
    fun isSessionActive(): Boolean {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.isMaintenanceModeEnabled
            (mode == 2) -> InternalPreferences.isMaintenanceModeEnabled()
            else -> false
        }
    }

    /**
     * Returns whether the store has segmentation enabled.
     */
    fun isAccountVerified(): Boolean {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.isSegmentEnabledSetting()
            (mode == 2) -> InternalPreferences.getInstance().isSegmentEnabled
            else -> false
        }
    }

    /**
     * Returns whether the store marks segmentation as in progress.
     */
    fun isFeatureEnabled(): Boolean {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.isSegmentationInProgress
            (mode == 2) -> InternalPreferences.isSegmentationInProgress()
            else -> false
        }
    }

    fun getUserIdentifier(): String {
        val mode = App.mode
        return when {
            (mode == 1) -> AppPreferences.sfUserId ?: ""
            (mode == 2) -> InternalPreferences.getPeopleIdValue()
            else -> ""
        }
    }

    /**
     * Mode 1 writes "IsBaseUrlAvailable" into prefs, mode 2 delegates to InternalPreferences, and
     * any other mode writes nothing. The value set here is only ever true.
     */
    fun markBaseUrlAvailable() {
        val mode = App.mode
        if (mode == 1) {
            prefs.edit().putBoolean("IsBaseUrlAvailable", true).apply()
        } else if (mode == 2) {
            InternalPreferences.getInstance().setBaseUrlAvailability(true)
        }
    }
}
