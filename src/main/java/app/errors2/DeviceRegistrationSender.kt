/*
 * Builds a device registration payload and sends it through a flow whose body is an Author made
 * from the view model's repository, the given url and that payload. The payload holds a new
 * encrypted session key, a fixed platform and app version, the install time, the OS API level, the
 * device maker and model, and the org and people ids. Failures go to ApiResponseHandler with code
 * 1, and emissions go to ActionCollector.KIND_5.
 */
package app.errors2

import android.os.Build
import app.config.AppConfigStore
import app.core.state.AppPreferences
import app.data.ActionCollector
import app.database.queries.DatabaseCache
import preferences.LoginPreferences as LoginInfoProvider
import app.util.AppUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class DeviceRegistrationSender(
    private val viewModel: LoginViewModel, private val url: String,
    private val peopleId: String, private val organizationId: String
) {

    suspend fun send() {
        val repository = viewModel.loginRepository
        val sessionKey: String = AppUtils.generateEncryptedSessionKey()
        LoginInfoProvider.getInstance()
        val installedAt: String?
        installedAt = if (AppUtils.isValidText(AppConfigStore.appInstalledTime)) {
            AppConfigStore.appInstalledTime
        } else {
            when (AppPreferences.isUserLoggedIn()) {
                true -> {
                    DatabaseCache.getInstance().getCachedString("isAppInstalledTime")
                }
                else -> {
                    ""
                }
            }
        }
        val model = hashMapOf<String, Any?>(
            "dri" to sessionKey,
            "platform" to "android",
            "app_version" to "4.70.10",
            "first_login_datetime" to installedAt.toString(),
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "device_model" to Build.MANUFACTURER + " " + Build.MODEL,
            "org_id" to organizationId,
            "people_id" to peopleId
        )



        val author = Author(repository, url, model)
        val flow = flow(author)
        val flow1 = flow.catch(ApiResponseHandler(repository, 1))
        flow1.collect(ActionCollector.KIND_5)
    }
}
