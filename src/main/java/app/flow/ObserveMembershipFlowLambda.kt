package app.flow

import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that collects membershipState in mode 1, which renders the request details.
 */
fun observeMembershipFlow(activity: SiteMembershipRequestActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.membershipState
        .collect(MembershipStateCollector(activity, 1))
}
