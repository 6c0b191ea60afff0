/*
 * Fetches url's image through the repository, passing results to ApiResponseHandler.
 */
package app.devicetoken

class ImageFileLoader(private val viewModel: MobileContentViewModel, val url: String) {
    suspend fun load() {
        viewModel.repository.fetchFileImage(url)
            .collect(ApiResponseHandler(viewModel, 0))
    }
}
