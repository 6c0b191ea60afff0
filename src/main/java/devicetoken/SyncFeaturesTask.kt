package devicetoken

import app.data.ActionCollector
import kotlinx.coroutines.flow.flow
import app.network.flows.OrganisationInfoFlow
import app.devicetoken.MobileContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body that refreshes the organisation's settings and enabled features
 * (getOrganisationInfo(false, false)), handled by the ORGANISATION_INFO collector.
 */
class SyncFeaturesTask(
    private val viewModel: MobileContentViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        flow<Any> { with(OrganisationInfoFlow(false, false, viewModel.repository)) { invoke() } }
            .collect(ActionCollector.ORGANISATION_INFO)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
