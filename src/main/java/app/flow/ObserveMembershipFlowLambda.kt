package app.flow

import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that collects membershipState in mode 0, the approve or reject result handling.
 */
fun observeMembershipFlow(activity: SiteMembershipRequestActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.membershipState
        .collect(MembershipStateCollector(activity, 0))
}
