package app.people8

import com.google.gson.Gson
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class PeopleByIdsCollector(private val repository: PeopleRepository, private val ids: List<String?>) : suspend (FlowCollector<Resource<ArrayList<People>>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ArrayList<People>>?>) = collect(collector)

    /**
     * Sends the ids as one JSON array string and emits a single resource built from the response.
     */
    suspend fun collect(flowCollector: FlowCollector<Resource<ArrayList<People>>?>) {
        flowCollector.emit(
            repository.toResourceWithoutList(
                repository.restService.getPeopleByIds(Gson().toJson(ids))
            )
        )
    }
}
