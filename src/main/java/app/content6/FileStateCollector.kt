package app.content6

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import search.remote.GlobalSearchFlow

class FileStateCollector(
    private val viewModel: FavouriteViewModel,
    private val contentId: String,
    private val forceRefresh: Boolean,
) {
    /**
     * Streams the search for contentId into the view model; tag 0 routes each emission through the
     * favourites page handler.
     */
    suspend fun collectState() {
        // The global content search (one page per call); a failed request reaches the collector
        // as an ErrorState.
        flow<AbstractRecord> { GlobalSearchFlow(viewModel.favouriteContentRepository, contentId)(this) }
            .catch { emit(ErrorState(null, "error", it)) }
            .collect(TaggedCollector(0, viewModel, forceRefresh))
    }
}
