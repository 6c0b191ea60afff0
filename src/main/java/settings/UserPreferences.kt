package settings

import app.net.AppPreferences

/** The second variant's user status and org flags (its store, app.net.AppPreferences) that its logout resets. */
object UserPreferences {

    @JvmStatic fun getInstance(): UserPreferences = this

    /** "Active" or "InActive", as the server reports the account. */
    fun setUserActiveStatus(status: String?) = AppPreferences.setUserActive(status)

    @JvmStatic fun getUserActiveStatus(): String = AppPreferences.getUserActive() ?: ""

    val bundleCode: String? get() = AppPreferences.getBundleCode()

    fun setMaintenanceModeEnabled(enabled: Boolean) = AppPreferences.setMaintenanceModeEnabled(enabled)
    fun setSegmentationInProgress(inProgress: Boolean) = AppPreferences.setSegmentationInProgress(inProgress)
    fun setSegmentEnabled(enabled: Boolean) = AppPreferences.setSegmentEnabled(enabled)
    fun setOrgSfInstanceUrl(url: String?) = AppPreferences.setOrgSfInstanceUrl(url)
}
