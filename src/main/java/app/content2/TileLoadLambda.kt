package app.content2

/**
 * Loads the next tile page with the current search values, treating null ones as empty.
 */
class TileLoadLambda(
    private val viewModel: PeopleViewModel,
    private val reset: Boolean
) {

    suspend operator fun invoke() {
        viewModel.tileRepository.tileDataFlow(
            viewModel.query ?: "",
            viewModel.filter ?: "",
            viewModel.department ?: "",
            viewModel.nextPageToken
        ).collect(PeopleListCollector(viewModel, reset, 1))
    }
}
