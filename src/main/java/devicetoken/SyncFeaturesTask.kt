package devicetoken

import app.devicetoken.CacheRefresher
import app.devicetoken.MobileContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that refreshes the organisation's settings and enabled features on a later start
 * ([CacheRefresher]: getOrganisationInfo(true, true), which stores them before its collector).
 */
class SyncFeaturesTask(
    private val viewModel: MobileContentViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() = CacheRefresher(viewModel).refresh()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
