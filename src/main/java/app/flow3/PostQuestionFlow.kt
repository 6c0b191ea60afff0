/*
 * Sends the held question request through the repository's REST service and emits the resource
 * NetworkUtils builds from the reply. If the request call throws, nothing is emitted.
 */
package app.flow3

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkUtils
import app.question2.PostQuestionRequest

internal class PostQuestionFlow(private val repository: NewsletterPollingRepository, val requestModel: PostQuestionRequest) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        NetworkUtils.toResourceWithoutList(repository, repository.restAwsService.postQuestionRequest(requestModel)).let {
            collector.emit(it)
        }
    }
}
