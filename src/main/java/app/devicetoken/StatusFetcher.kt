/*
 * Requests organisation info with both flags false, handling emissions with an ApiResponseHandler.
 */
package app.devicetoken

class StatusFetcher(private val viewModel: MobileContentViewModel) {
    suspend fun fetch() {
        viewModel.repository.getOrganisationInfo(false, false)
            .collect(ApiResponseHandler(viewModel, 1))
    }
}
