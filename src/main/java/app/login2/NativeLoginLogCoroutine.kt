/*
 * Sends a one-time native login log to the logs endpoint. It runs only if no first-login log is
 * recorded in settings and an org id derived from the email exists. The request is a map of
 * device, app, org and user fields, sent through the view model's pushLogs.
 */
package app.login2

import app.settings.ServerAddress
import android.os.Build
import app.database.queries2.CacheRepository
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import app.config2.AppConfig
import extensions.buildTokenString
import extensions.isValidString
import app.net.AppPreferences
import app.data2.SettingsStore

internal suspend fun ZeusLoginActivity.logNativeLogin() {
    if (SettingsStore.getPrefsInstance().hasFirstLoginLog().not()) {
        if (AppPreferences.getOrgIdFromEmail().isNotEmpty()) {
            // The install time comes from AppConfig when valid, otherwise from the cache while
            // logged in, otherwise it is an empty string.
            val installedDateTime = if (AppConfig.appInstalledTime.isValidString()) {
                AppConfig.appInstalledTime
            } else if (AppPreferences.isUserLoggedIn()) {
                CacheRepository.getInstance().lookupValue("isAppInstalledTime")
            } else ""

            val jsonRequest =
                HashMap<String, Any?>()
                    .apply {
                        put("dri", buildTokenString())
                        put("platform", "android")
                        put("app_version", "4.70.10")
                        put("first_login_datetime", installedDateTime)
                        // The SDK level is sent as text, for example 34 becomes "34".
                        put("os_version", Build.VERSION.SDK_INT.toString())
                        put(
                            "device_model",
                            "${Build.MANUFACTURER} ${Build.MODEL}"
                        )
                        put("org_id", AppPreferences.getOrgIdFromEmail())
                        put("people_id", AppConfig.peopleId)
                    }

            loginViewModel.pushLogs(ServerAddress.of("https://logs.example/mobile/native-login-log.php"), jsonRequest)
        }
    }
}
