/*
 * Serves as the body of a flow that loads people-filter results and emits exactly one Resource
 * built by the repository's toResourceWithoutList. The same queryMap and the Gson-serialized
 * payload are passed to whichever REST call the action selects.
 */
package app.people8

import com.google.gson.Gson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleFilterPayload
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap
import peoplefilter.PeopleFilterResponse

class PeopleFilterCollector(
    private val queryMap: WeakHashMap<String, Any?>,
    private val repository: PeopleRepository,
    private val payload: PeopleFilterPayload
) : suspend (FlowCollector<Resource<PeopleFilterResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<PeopleFilterResponse>>) = collect(collector)

    suspend fun collect(flowCollector: FlowCollector<Resource<PeopleFilterResponse>>) {
        // Only an action of exactly "getFieldValues" goes to the custom-data endpoint. A missing
        // action key reads as null here, so it falls to the plain filter call, like any other
        // value.
        if (queryMap["action"] != "getFieldValues") {
            flowCollector.emit(
                repository.toResourceWithoutList(
                    repository.restService.getPeopleFilterData(queryMap, Gson().toJson(payload))
                )
            )
        } else {
            flowCollector.emit(
                repository.toResourceWithoutList(
                    repository.restService.getPeopleFilterCustomData(queryMap, Gson().toJson(payload))
                )
            )
        }
    }
}
