/*
 * Collects the site view model's contentState flow and passes each result to the collector in
 * author mode. The call suspends until that flow completes.
 */
package app.filters

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class LoadAuthorFiltersJob(
    private val fragment: SiteDashboardContentFragment,
) {
    suspend operator fun invoke() {
        fragment.getSiteViewModel().contentState.collect(FilterResultCollector(fragment, 0))
    }
}
