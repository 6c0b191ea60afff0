package app.sites.dashboard

import androidx.databinding.r_2
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment

/**
 * Collects the fragment's site request state; each update is passed to the fragment through the
 * r_2 collector with code 6.
 */
class SiteRequestCollector(
    val fragment: SiteDashboardBaseFragment
) {
    // Hands every site request update to the fragment; the flow never completes.
    suspend fun collect() {
        fragment.siteRequestViewModel.sitesState.collect(r_2(fragment, 6))
    }
}
