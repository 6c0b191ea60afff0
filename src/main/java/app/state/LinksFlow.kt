/*
 * Fetches links for query through the repository's REST service and emits the converted result
 * into the collecting flow.
 */
package app.state

import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AbstractRecord>.collectLinks(
    repository: LinksRepository,
    query: String
) {
    emit(repository.restService.getLinks(query).toBaseResponseResult())
}
