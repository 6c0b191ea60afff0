package approval

import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity

internal suspend fun collectSiteStateCoroutine(activity: SiteMembershipRequestActivity) {
    // Collects loadingState with mode 0 to render the request details; this suspends while the
    // flow stays active.
    activity.viewModel.loadingState
        .collect(
            RequestStateCollector(activity, 0)
        )
}
