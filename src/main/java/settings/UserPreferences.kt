package settings

import app.core.state.AppPreferences

/** The user's status and org flags that a logout or an inactive account resets. */
object UserPreferences {

    @JvmStatic fun getInstance(): UserPreferences = this

    /** "Active" or "InActive", as the server reports the account. */
    fun setUserActiveStatus(status: String?) = AppPreferences.setUserActive(status)

    @JvmStatic fun getUserActiveStatus(): String = AppPreferences.userActive ?: ""

    val bundleCode: String? get() = AppPreferences.bundleCode

    fun setMaintenanceModeEnabled(enabled: Boolean) = AppPreferences.setMaintenanceModeEnabled(enabled)
    fun setSegmentationInProgress(inProgress: Boolean) = AppPreferences.setSegmentationInProgress(inProgress)
    fun setSegmentEnabled(enabled: Boolean) = AppPreferences.setSegmentEnabled(enabled)
    fun setOrgSfInstanceUrl(url: String?) = AppPreferences.setOrgSfInstanceUrl(url)
}
