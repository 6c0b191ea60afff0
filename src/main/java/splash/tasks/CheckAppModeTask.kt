package splash.tasks

import com.oblalin.aurora.application.App
import com.oblalin.aurora.splash.SplashActivity

/** Starts the startup request that matches the app's platform type (1 or 2). */
suspend fun checkAppModeTask(activity: SplashActivity) {
    // Any other platform type starts no request, so none of the collectors receive a result from
    // here.
    if (App.platformType() == 1) {
        activity.configViewModel().fetchOrgInfo()
    } else if (App.platformType() == 2) {
        activity.secondaryViewModel.registerDevice()
    }
}
