/*
 * Collects the view model's resultState flow for the approve/reject outcome. Each value goes to a
 * RequestStateCollector in mode 1, which sends it to the result handler rather than the detail
 * handler.
 */
package approval

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity

internal suspend fun collectApproveStateCoroutine(activity: SiteMembershipRequestActivity) {
    // collect suspends for as long as the flow keeps emitting, so the launching coroutine stays
    // busy until the flow ends or the coroutine is cancelled.
    activity.viewModel.resultState
        .collect(
            RequestStateCollector(activity, 1)
        )
}

/** Coroutine body (for CoroutineLauncher.launch) that runs [collectApproveStateCoroutine], collecting the approve/reject outcome (resultState, mode 1). */
class CollectApproveStateCoroutine(
    private val activity: SiteMembershipRequestActivity,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectApproveStateCoroutine(activity)
}
