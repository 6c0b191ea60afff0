package splash.tasks

import com.oblalin.aurora.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Collects the secondary view model's status flow into a [SplashFlowCollector] in status mode. */
suspend fun collectStatusFlow(activity: SplashActivity) {
    // Status results are BaseModel values, handled by handleStatus rather than handleValue.
    activity.secondaryViewModel.state.collect(SplashFlowCollector(activity, SplashFlowCollector.MODE_STATUS_FLOW))
}

/** Coroutine body for CoroutineLauncher.launch: runs [collectStatusFlow] for the activity. */
class CollectStatusFlow(
    private val activity: SplashActivity,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { collectStatusFlow(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}
