/*
 * Loads people tiles through TileRepository using the model's query, filter and department, with
 * null values sent as empty strings, plus the stored nextPageToken. Each result goes to a
 * PeopleListCollector in mode 1, which reads it as HomeTileModel data.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

class TileLoadLambda(
    private val viewModel: PeopleViewModel,
    private val reset: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: PeopleViewModel, reset: Boolean, continuation: Any?) : this(viewModel, reset)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        viewModel.tileRepository.tileDataFlow(
            viewModel.query ?: "",
            viewModel.filter ?: "",
            viewModel.department ?: "",
            viewModel.nextPageToken
        ).collect(PeopleListCollector(viewModel, reset, 1))
    }
}
