/*
 * Queries question auto-complete with the held filter text through the repository's REST service.
 * Each invoke emits the one resource NetworkUtils makes from the reply.
 */
package app.flow3

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkUtils

class QuestionAutoCompleteFlow(private val repository: NewsletterPollingRepository, val filter: String) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        NetworkUtils.toResourceWithoutList(repository, repository.restAwsService.questionAutoComplete(filter)).let {
            collector.emit(it)
        }
    }
}
