/*
 * Cold flow: each collection posts the polling request once and emits the repository's handled
 * response.
 */
package app.newsletter

import kotlinx.coroutines.flow.flow
import params.RequestParams

class NewsletterPollingFlow(private val repository: NewsletterRepository, private val pollingRequest: RequestParams) {


     suspend operator fun invoke() =
        flow {
            emit(repository.handlePollingResponse(repository.restService.getNewsletterPolling(pollingRequest)))
        }
}
