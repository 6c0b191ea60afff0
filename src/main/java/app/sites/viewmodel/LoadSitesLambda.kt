/*
 * Collects search results for a query, sending each success with the refresh flag to
 * onSearchSitesSuccess and each error to reportOutcome.
 */
package app.sites.viewmodel

import app.core.base.ErrorState
import app.core.base.SuccessState

/**
 * Collects the site search results for the given query.
 */
internal suspend fun SitesViewModel.loadSites(
    searchQueryString: String,
    forceRefresh: Boolean
) {
    repository.searchModulesFlow(searchQueryString, false)
        .collect {
            // Any other state falls through this when and is ignored.
            when (it) {
                is SuccessState -> {
                    onSearchSitesSuccess(it as SuccessState, forceRefresh)
                }

                is ErrorState -> {
                    reportOutcome(it)
                }
            }
        }
}
