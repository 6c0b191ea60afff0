/*
 * Runs the people global search for query through the repository's REST service and emits the
 * converted result into the collecting flow.
 */
package search

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AbstractRecord>.collectPeopleSearch(repository: BaseRepository, query: String) {
    emit(
        repository.restService.getGlobalSearchResults_People(query).toBaseResponseResult()
    )
}
