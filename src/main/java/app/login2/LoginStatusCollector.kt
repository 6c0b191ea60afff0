/*
 * Collects login responses from the activity's view model while the calling coroutine runs,
 * checking each one's status.
 */
package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

class LoginStatusCollector(private val activity: ZeusLoginActivity) {
    suspend fun collectStatus() {
        activity.loginViewModel.loginResponse.collect { response ->
            if (!response.status) {
                response.reason.toString()
            }
        }
    }
}
