package devicetoken

import app.devicetoken.MobileContentViewModel
import app.devicetoken.SettingsRefresher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that refreshes the signed-in user's details on a later start ([SettingsRefresher]:
 * getUserDetails(true, true), which stores them before its collector).
 */
class SyncUserTask(
    private val viewModel: MobileContentViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() = SettingsRefresher(viewModel).refresh()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
