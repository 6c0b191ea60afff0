/*
 * Shows or hides the login loading state based on the activity's auto-login flag, then starts the
 * login.
 */
package app.login2

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity

class ShowLoadingState(activity: ZeusLoginActivity) {

    private val activity: ZeusLoginActivity

    init {
        this.activity = activity
    }

    fun execute() {
        activity.binding.isLoading = activity.autoLogin
        val hasLoading = activity.autoLogin
        // A null autoLogin still shows loading, while emptyState is cleared only when autoLogin is
        // true.
        activity.showHideLoading(hasLoading ?: true, false)
        if (activity.autoLogin == true) {
            activity.binding.emptyState = false
        }
        activity.startLogin(activity.savedBundle, false)
    }
}
