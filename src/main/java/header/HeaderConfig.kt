package header

import app.config.AppConfigStore

/** The header style the organisation's configuration sets for this session. */
object HeaderConfig {
    @JvmStatic
    val headerPresetType: String?
        get() = AppConfigStore.headerPreset
}
