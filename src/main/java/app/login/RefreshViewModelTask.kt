/*
 * Resets the activity's view model state through resetState.
 */
package app.login

import com.oblalin.aurora.sfcore.loginflow.LoginActivity

internal class RefreshViewModelTask(private val activity: LoginActivity) {
    suspend fun run() {
        activity.mViewModel.resetState()
    }
}
