package approval

import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity

internal suspend fun collectApproveStateCoroutine(activity: SiteMembershipRequestActivity) {
    // Collects resultState with mode 1 to reflect the approve/reject outcome; this suspends while
    // the flow stays active.
    activity.viewModel.resultState
        .collect(
            RequestStateCollector(activity, 1)
        )
}
