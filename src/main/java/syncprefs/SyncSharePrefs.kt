/*
 * Gives the start-up sync one object to write org config settings through; each setter forwards
 * its value to AppPreferences and keeps nothing itself.
 */
package syncprefs

import app.core.state.AppPreferences

/** The settings the start-up sync writes from the org config reply, kept in [AppPreferences]. */
object SyncSharePrefs {

    /**
     * Returns the object itself, so Java callers keep the getInstance() style.
     */
    @JvmStatic fun getInstance(): SyncSharePrefs = this

    fun setNeeSyncApi(needSync: Boolean) = AppPreferences.setNeeSyncApi(needSync)
    /**
     * Nullable strings here and below go to AppPreferences as given.
     */
    fun setPackageVersion(packageVersion: String?) = AppPreferences.setPackageVersion(packageVersion)
    fun setMaintenanceModeEnabled(enabled: Boolean) = AppPreferences.setMaintenanceModeEnabled(enabled)
    fun setSegmentationInProgress(inProgress: Boolean) = AppPreferences.setSegmentationInProgress(inProgress)
    fun setSegmentEnabled(enabled: Boolean) = AppPreferences.setSegmentEnabled(enabled)
    fun setSegmentId(segmentId: String?) = AppPreferences.setSegmentId(segmentId)
    fun setPrimaryColor(color: String?) = AppPreferences.setPrimaryColor(color)
    /**
     * Unlike the other setters, this one calls a newly constructed AppPreferences instead of its
     * static members.
     */
    fun setBrandColor(color: String?) = AppPreferences().setBrandColor(color)
    fun setFeedOn(feedOn: Boolean) = AppPreferences.setFeedOn(feedOn)
    fun setMobileAppAdditionalSecurityEnabled(enabled: Boolean) = AppPreferences.setMobileAppAdditionalSecurityEnabled(enabled)
    fun setRecognitionEnabled(enabled: Boolean) = AppPreferences.setRecognitionEnabled(enabled)
}
