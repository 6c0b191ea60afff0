package splash.tasks

import com.oblalin.aurora.splash.SplashActivity

/** Collects the secondary view model's status flow into a [SplashFlowCollector] in status mode. */
suspend fun collectStatusFlow(activity: SplashActivity) {
    // Status results are BaseModel values, handled by handleStatus rather than handleValue.
    activity.secondaryViewModel.statusFlow.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_STATUS_FLOW))
}
