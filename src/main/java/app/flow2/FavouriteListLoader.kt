/*
 * Sends the filter map to the repository's favourite update and collects the resulting stream with
 * a ResultCollector given the refresh flag and query.
 */
package app.flow2

class FavouriteListLoader(
    private val viewModel: FavoriteFilesViewModel,
    private val filters: Map<String, String>,
    private val refresh: Boolean,
    private val query: String
) {

    suspend fun load() {
        viewModel.videoFavouriteRepository.updateFavorite(filters)
            .collect(ResultCollector(viewModel, refresh, query))
    }
}
