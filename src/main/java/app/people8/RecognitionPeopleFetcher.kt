/*
 * Asks the recognition server for one page of people through the repository's jwtRestService. The
 * request carries the search term, page number and three filter id lists. The reply is mapped by
 * BaseRepository.toEmptyResource and emitted as a single resource.
 */
package app.people8

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class RecognitionPeopleFetcher(
    private val repository: PeopleRepository,
    private val searchTerm: String,
    private val pageNumber: Int,
    private val filterIdsA: ArrayList<String>,
    private val filterIdsB: ArrayList<String>,
    private val filterIdsC: ArrayList<String>
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        val networkResponse =
            repository.jwtRestService.getPeopleListFromRecognitionServer(
                searchTerm,
                pageNumber,
                filterIdsA,
                filterIdsB,
                filterIdsC
            )
        // This is the only emit, so this fetcher sends no Loading value before the result.
        collector.emit(BaseRepository.toEmptyResource(networkResponse))
    }
}
