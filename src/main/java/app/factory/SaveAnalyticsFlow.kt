/*
 * Sends launchpad analytics through the repository's service, emitting a loading Resource before
 * the call and the converted response after it.
 */
package app.factory

import app.analytics3.LaunchpadAnalyticsRequest
import app.core.session.NetworkUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class SaveAnalyticsFlow(
    private val repository: LaunchpadApiRepository,
    private val request: LaunchpadAnalyticsRequest,
) {
    suspend fun collect(collector: FlowCollector<Resource<*>>) {
        collector.emit(Resource.Loading(true, ""))
        val response = repository.service.saveLaunchpadAnalytics(request)
        // NetworkUtils is brought into scope so its conversion extension applies to the response.
        val resource = with(NetworkUtils) { response.toResourceWithoutList(repository) }
        collector.emit(resource)
    }
}
