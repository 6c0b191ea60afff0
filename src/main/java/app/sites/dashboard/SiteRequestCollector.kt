package app.sites.dashboard

import androidx.databinding.StateFlowCollector
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment

/**
 * Collects the fragment's site request state; each update is passed to the fragment through the
 * StateFlowCollector collector with code 6.
 */
class SiteRequestCollector(
    val fragment: SiteDashboardBaseFragment
) {
    // Hands every site request update to the fragment; the flow never completes.
    suspend fun collect() {
        fragment.siteRequestViewModel.sitesState.collect(StateFlowCollector(fragment, 6))
    }
}
