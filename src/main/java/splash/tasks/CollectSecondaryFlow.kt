package splash.tasks

import com.oblalin.aurora.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Collects the config view model's org info state into a [SplashFlowCollector] in secondary mode. */
suspend fun collectSecondaryFlow(activity: SplashActivity) {
    // Org info results are handled in secondary mode, which saves org settings to preferences
    // before continuing startup.
    activity.configViewModel().loadingState.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_SECONDARY_FLOW))
}

/** Coroutine body for CoroutineLauncher.launch: runs [collectSecondaryFlow] for the activity. */
class CollectSecondaryFlow(
    private val activity: SplashActivity,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { collectSecondaryFlow(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}
