package branding

import app.net.AppPreferences

/** The organisation's branding as the file screens read it: colour, app name and the pending alert count. */
object BrandConfig {

    /** The screen callback waiting on branding; a screen clears it when it is destroyed so it is not kept. */
    @JvmStatic
    var activeCallback: Any? = null

    @JvmStatic
    fun getInstance(): BrandConfig = this

    /** The brand colour as stored for the organisation. */
    @JvmStatic
    fun getBrandColor(): Int = AppPreferences.getBrandColor()

    /** The organisation's app name, as shown in messages. */
    @JvmStatic
    fun getAppName(): String? = AppPreferences.getAppName()

    /** The number of alerts the user has not seen yet. */
    @JvmStatic
    fun getAlertCount(): Int = app.core.state.AppPreferences.alertCount
}
