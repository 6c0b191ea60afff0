/*
 * Collects the filter view model's content loading state into an author-mode result collector,
 * which applies each emitted state to the fragment.
 */
package app.sitecontent

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

class AuthorFiltersCollector(private val fragment: SiteDashboardContentFragment) {

    suspend fun loadFilters() {
        fragment.filterViewModel
            .contentLoadingState
            .collect(ContentResultCollector(fragment, ContentResultCollector.MODE_AUTHOR))
    }
}
