package devicetoken

import app.data.ActionCollector
import kotlinx.coroutines.flow.flow
import app.network.flows.UserDetailsFlow
import app.devicetoken.MobileContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that refreshes the signed-in user's details (getUserDetails(false, false)),
 * handled by the USER_DETAILS collector.
 */
class SyncUserTask(
    private val viewModel: MobileContentViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        flow<Any> { with(UserDetailsFlow(false, false, viewModel.repository)) { invoke() } }
            .collect(ActionCollector.USER_DETAILS)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
