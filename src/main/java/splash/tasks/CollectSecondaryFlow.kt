package splash.tasks

import com.oblalin.aurora.splash.SplashActivity

/** Collects the config view model's org info state into a [SplashFlowCollector] in secondary mode. */
suspend fun collectSecondaryFlow(activity: SplashActivity) {
    // Org info results are handled in secondary mode, which saves org settings to preferences
    // before continuing startup.
    activity.configViewModel().orgInfoState.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_SECONDARY_FLOW))
}
