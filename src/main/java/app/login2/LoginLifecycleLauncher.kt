/*
 * Starts collecting the verify-email UI state for the login activity through the lifecycle helper
 * launchWhenStarted.
 */
package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import app.lifecycle.launchWhenStarted

class LoginLifecycleLauncher(private val activity: ZeusLoginActivity) {
    suspend fun launch() {
        val lifecycle = activity.lifecycle
        lifecycle.launchWhenStarted {
            LoginUiStateCollector(activity).collectUiState()
        }
    }
}
