/*
 * Collects the filter view model's filter loading state into a category-mode result collector,
 * which applies each emitted state to the fragment.
 */
package app.sitecontent

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

class CategoryFiltersCollector(private val fragment: SiteDashboardContentFragment) {

    suspend fun loadFilters() {
        fragment.filterViewModel
            .filterLoadingState
            .collect(ContentResultCollector(fragment, ContentResultCollector.MODE_CATEGORY))
    }
}
