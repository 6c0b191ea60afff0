/*
 * Collects the site view model's authorsState flow and passes each result to the collector in page
 * category mode. The call suspends until that flow completes.
 */
package app.filters

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class LoadCategoryFiltersJob(
    private val fragment: SiteDashboardContentFragment,
) {
    suspend operator fun invoke() {
        fragment.getSiteViewModel().authorsState.collect(FilterResultCollector(fragment, 1))
    }
}
