package features

import app.data2.SettingsStore

/**
 * Stores which features and connected accounts the organisation and user have, as the server
 * reports them, in the settings preferences; [events] announces changes.
 */
object FeatureSettings {

    private val store: SettingsStore
        get() = SettingsStore.getPrefsInstance()

    @JvmStatic
    fun getInstance(): FeatureSettings = this

    /** The bus that tells open screens the module settings changed. */
    @JvmStatic
    fun events(): FeatureBus = FeatureBus.getInstance()

    @JvmStatic
    fun setAllowFileUpload(allowed: String?) = SettingsStore.setFileUploadAllowed(allowed)

    fun setGoogleDriveAccountConnected(connected: Boolean?) = store.setConnectedGoogleDriveAccount(connected == true)

    fun setGoogleDriveConnected(connected: Boolean?) = store.setConnectedGoogleDriveAccountOrg(connected == true)

    fun setBoxConnected(connected: Boolean?) = store.setConnectedBoxAccount(connected == true)

    fun setOneDriveConnected(connected: Boolean?) = store.setConnectedOneDriveAccount(connected == true)

    fun setDropboxConnected(connected: Boolean?) = store.setConnectedDropBoxAccount(connected == true)

    fun setLaunchpadEnabled(enabled: Boolean?) = store.setLaunchpadEnabled(enabled == true)

    fun setFeedbackEnabled(enabled: Boolean?) = store.setFeedbackEnabled(enabled == true)

    fun setVideoEnabled(enabled: Boolean?) = store.setNativeVideoEnabled(enabled == true)

    fun setEmailProductResearch(enabled: Boolean?) = store.setEmailProductResearch(enabled == true)

    fun setCrmEnabled(enabled: Boolean?) = store.setCrmEnabled(enabled == true)
}
