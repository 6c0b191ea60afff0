package startup

import com.oblalin.aurora.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import splash.tasks.collectConfigFlow
import splash.tasks.collectStatusFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body for CoroutineLauncher.launch at the start of a signed-in session: collects the
 * config and status flows side by side, so both steps of the launch are handled.
 */
class CollectStartupFlow(
    private val activity: SplashActivity,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        coroutineScope {
            launch { collectConfigFlow(activity) }
            launch { collectStatusFlow(activity) }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
