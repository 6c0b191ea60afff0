/*
 * Requests organisation info with both flags true, sending emissions to the ORGANISATION_INFO
 * collector.
 */
package app.devicetoken

import app.data.ActionCollector

class CacheRefresher(private val viewModel: MobileContentViewModel) {
    suspend fun refresh() {
        viewModel.repository.getOrganisationInfo(true, true)
            .collect(ActionCollector.ORGANISATION_INFO)
    }
}
