/*
 * Fetches the people list from the REST service using the given string, maps the reply with
 * BaseRepository's list-less conversion and emits that single resource to the collector.
 */
package app.people8

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class PeopleListFetcher(
    private val repository: PeopleRepository,
    private val searchTerm: String
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        val networkResponse = repository.restService.getPeopleList(searchTerm)
        val resource: Resource<Any?> = BaseRepository.toResourceWithoutList(repository, networkResponse)
        collector.emit(resource)
    }
}
