package app.flow

import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that collects approvalState in mode 0, the approve or reject result handling.
 */
fun observeMembershipSecondaryFlow(activity: SiteMembershipRequestActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.approvalState
        .collect(MembershipStateCollector(activity, 0))
}
