/*
 * Serves as the body of a flow that fetches people for the given ids and emits one Resource. The
 * ids are sent as a Gson JSON array, for example ["a","b"]. The repository's REST response is
 * wrapped by BaseRepository.toResourceWithoutList.
 */
package app.people8

import com.google.gson.Gson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleItem as People
import kotlinx.coroutines.flow.FlowCollector

class PeopleByIdsCollector(private val repository: PeopleRepository, private val ids: List<String?>) : suspend (FlowCollector<Resource<ArrayList<People>?>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ArrayList<People>?>?>) = collect(collector)

    suspend fun collect(flowCollector: FlowCollector<Resource<ArrayList<People>?>?>) {
        flowCollector.emit(
            app.core.session.BaseRepository.toResourceWithoutList(
                repository,
                repository.restService.getPeopleByIds(Gson().toJson(ids))
            )
        )
    }
}
