package app.content6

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
        viewModel.favouriteContentRepository.globalSearch(contentId)
            .catchErrors(viewModel.favouriteContentRepository)
            .collect(TaggedCollector(0, viewModel, forceRefresh))
    }
}
