package splash.tasks

import com.oblalin.aurora.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Collects the config view model's launch state into a [SplashFlowCollector] in config mode. */
suspend fun collectConfigFlow(activity: SplashActivity) {
    // Each emitted launch state is passed to config mode, which posts the delayed launch step.
    activity.configViewModel().refreshState.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_CONFIG_FLOW))
}

/** Coroutine body for CoroutineLauncher.launch: runs [collectConfigFlow] for the activity. */
class CollectConfigFlow(
    private val activity: SplashActivity,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { collectConfigFlow(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}
