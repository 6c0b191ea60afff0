/*
 * Flow body that emits Loading and builds a fixed list of three activity types. It then requests
 * one page of hub activity with that list plus page and size, and emits the converted response.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class RecognitionHubFlow constructor(
    private val repository: AwardRepository,
    private val page: Int,
    private val size: Int
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        emit(Resource.Loading(true, ""))
        // The list is rebuilt on every collection, so the service always receives these three
        // types in this order, whatever the page or size.
        val activityTypes: ArrayList<String> = ArrayList()
        activityTypes.add("DIRECT")
        activityTypes.add("NOMINATION")
        activityTypes.add("PEER")

        val response = repository.service.getActivityResponseForRecognitionHub(activityTypes, page, size)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
