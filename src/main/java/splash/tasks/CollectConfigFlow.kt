package splash.tasks

import com.oblalin.aurora.splash.SplashActivity

/** Collects the config view model's launch state into a [SplashFlowCollector] in config mode. */
suspend fun collectConfigFlow(activity: SplashActivity) {
    // Each emitted launch state is passed to config mode, which posts the delayed launch step.
    activity.configViewModel().launchState.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_CONFIG_FLOW))
}
