/*
 * Collects the view model's loadingState flow for the request details. Each value goes to a
 * RequestStateCollector in mode 0, which fills the detail rows.
 */
package approval

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity

internal suspend fun collectSiteStateCoroutine(activity: SiteMembershipRequestActivity) {
    // collect suspends while the flow keeps emitting, so this runs until the flow ends or the
    // coroutine is cancelled.
    activity.viewModel.loadingState
        .collect(
            RequestStateCollector(activity, 0)
        )
}

/** Coroutine body (for CoroutineLauncher.launch) that runs [collectSiteStateCoroutine], collecting the request details (loadingState, mode 0). */
class CollectSiteStateCoroutine(
    private val activity: SiteMembershipRequestActivity,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectSiteStateCoroutine(activity)
}
