/*
 * Streams the favourite files that match the query from the view model's repository into a
 * ResultCollector built with the context and refresh flag.
 */
package app.flow2

import android.content.Context

class FavouriteListCollector(
    private val viewModel: FavoriteFilesViewModel,
    private val query: String,
    private val context: Context,
    private val refresh: Boolean
) {

    suspend fun collectFavourites() {
        viewModel.videoFavouriteRepository.getFavoriteFiles(query)
            .collect(ResultCollector(viewModel, context, refresh))
    }
}
