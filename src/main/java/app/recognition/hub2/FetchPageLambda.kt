/*
 * Requests nominees for an instance through NomineesFlow, using searchQuery as the paging cursor.
 * Failures are passed to EmitErrorLambda, and the results go to ResourceCollector on the caller's
 * scope.
 */
package app.recognition.hub2

import app.award.flow.EmitErrorLambda
import app.award.flow.NomineesFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FetchPageLambda(
        private val viewModel: RecognitionComposeViewModel,
        private val nominationInstanceId: String,
        private val refresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository20
        val instanceId = nominationInstanceId
        // ResourceCollector sets this from the previous page's nextPageToken, and leaves it empty
        // once no token came back.
        val searchQuery = viewModel.searchQuery
        flow(NomineesFlow(
                searchQuery,
                repository,
                instanceId,
                10
        )).catch(EmitErrorLambda(repository))
                .collect(ResourceCollector(viewModel, scope, refresh))
    }
}
