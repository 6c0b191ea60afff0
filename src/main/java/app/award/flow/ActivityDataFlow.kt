/*
 * Fetches one page of activity data from the repository's service and emits the converted result
 * to the given collector.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun ActivityDataFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository, activityPage: Int, pageSize: Int)
{
    val response = repository.service.getActivityData(activityPage,pageSize)
    collector.emit(toEmptyResource(response))
}
